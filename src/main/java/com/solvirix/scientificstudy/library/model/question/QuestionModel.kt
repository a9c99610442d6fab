/*
 * Gson model of one question, used for list rows and for the question form's request and reply.
 * Defaults let a model be built empty and filled in field by field. DIFF_CALLBACK tells
 * RecyclerView list differs which rows are the same question and whether a row must be rebound.
 */
package com.solvirix.scientificstudy.library.model.question

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.question.model.OptionModel

/**
 * A question: the list row's fields, and what the question form sends and loads (its type code,
 * grade and subject, options and attachments, and who sends it).
 */
class QuestionModel {
    /**
     * Null until a value is set or read; two questions with null ids count as the same item in
     * DIFF_CALLBACK.
     */
    @Expose
    @SerializedName("id")
    var id: Int? = null
    @Expose
    @SerializedName("title")
    var title: String = ""
    @Expose
    @SerializedName("quesType")
    var quesType: String = ""
    @Expose
    @SerializedName("mark")
    var mark: String = ""
    @Expose
    @SerializedName("diffLevel")
    var diffLevel: String = ""
    @Expose
    @SerializedName("createdByName")
    var createdByName: String = ""
    @Expose
    @SerializedName("createdOnString")
    var createdOnString: String = ""
    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean = false
    @Expose
    @SerializedName("isPublish")
    var isPublish: Boolean = false
    /**
     * 1 multiple choice, 2 multiple selection, 3 fill in the blank, 4 true/false, 6 sort answer.
     */
    @Expose
    @SerializedName("questionType")
    var questionType: Int = 0
    /**
     * Grade and subject are numeric ids that default to 0 when the JSON lacks them.
     */
    @Expose
    @SerializedName("grade")
    var grade: Int = 0
    @Expose
    @SerializedName("subjectId")
    var subjectId: Int = 0
    /**
     * The options, the selected ones being the right answers; a true/false question has "True"
     * and "False", a written answer one option.
     */
    @Expose
    @SerializedName("options")
    var options: ArrayList<OptionModel> = ArrayList()
    /**
     * The media links stay null unless they are set or sent.
     */
    @Expose
    @SerializedName("videoLink")
    var videoLink: String? = null
    @Expose
    @SerializedName("imagePath")
    var imagePath: String? = null
    @Expose
    @SerializedName("audioPath")
    var audioPath: String? = null
    /**
     * The collection the question belongs to; null for a question of the library alone.
     */
    @Expose
    @SerializedName("questionBankId")
    var questionBankId: Int? = null
    /**
     * The sender ids default to 0 until they are set.
     */
    @Expose
    @SerializedName("userId")
    var userId: Int = 0
    @Expose
    @SerializedName("schoolId")
    var schoolId: Int = 0
    @Expose
    @SerializedName("studentId")
    var studentId: Int = 0

    companion object {
        /**
         * JvmStatic exposes this to Java as QuestionModel.getDIFF_CALLBACK().
         */
        @JvmStatic
        val DIFF_CALLBACK: DiffUtil.ItemCallback<QuestionModel> = object : DiffUtil.ItemCallback<QuestionModel>() {
            // Compares boxed ids with ==, which is value equality in Kotlin, so equal ids match
            // and two nulls match too.
            override fun areItemsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem.id == newItem.id
            }

            // Compares only the eight display fields; a change to the type code, options, media,
            // grade, subject or sender ids alone does not rebind the row.
            override fun areContentsTheSame(oldItem: QuestionModel, newItem: QuestionModel): Boolean {
                return oldItem.title == newItem.title && oldItem.quesType == newItem.quesType && oldItem.mark == newItem.mark
                        && oldItem.diffLevel == newItem.diffLevel && oldItem.createdByName == newItem.createdByName
                        && oldItem.createdOnString == newItem.createdOnString && oldItem.isAllowEdit == newItem.isAllowEdit
                        && oldItem.isPublish == newItem.isPublish
            }
        }
    }
}
