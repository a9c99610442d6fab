/*
 * Holds one collection entry that Gson maps from JSON and gives list adapters a DiffUtil callback
 * for comparing old and new entries. Every field is marked @Expose, so a Gson instance that skips
 * unannotated fields still maps all of them.
 */
package com.solvirix.scientificstudy.library.model

import androidx.recyclerview.widget.DiffUtil
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class CollectionListModel {


    @Expose
    @SerializedName("id")
    var id: Int = 0
    @Expose
    @SerializedName("title")
    var title: String = ""
    @Expose
    @SerializedName("description")
    var description = ""
    @Expose
    @SerializedName("grade")
    var grade: Int = 0
    @Expose
    @SerializedName("subjectId")
    var subjectId: Int = 0
    @Expose
    @SerializedName("imagePath")
    var imagePath: String = ""
    @Expose
    @SerializedName("questionCount")
    var questionCount: String = ""
    @Expose
    @SerializedName("createdOnString")
    var createdOnString: String = ""
    @Expose
    @SerializedName("audioPath")
    var audioPath: String = ""
    @Expose
    @SerializedName("videoLink")
    var videoLink: String = ""
    /**
     * Nullable, so a missing JSON value stays null instead of false; isAllowEdit works the same
     * way.
     */
    @Expose
    @SerializedName("isPublic")
    var isPublic: Boolean? = null
    @Expose
    @SerializedName("isAllowEdit")
    var isAllowEdit: Boolean? = null
    @Expose
    @SerializedName("shareModeId")
    var shareModeId: Int = 0
    @Expose
    @SerializedName("shareModeName")
    var shareModeName: String = ""



    /**
     * questionCount and createdOnString are left out of this text, and the diff callback below
     * compares items by it.
     */
    override fun toString(): String {
        return "CollectionListModel(id=$id, title=$title, description=$description, grade=$grade, subjectId=$subjectId, imagePath=$imagePath, audioPath=$audioPath, videoLink=$videoLink, isPublic=$isPublic, isAllowEdit=$isAllowEdit, shareModeId=$shareModeId, shareModeName=$shareModeName)"
    }


    companion object {
        @JvmStatic
        var DIFF_CALLBACK: DiffUtil.ItemCallback<CollectionListModel> = object : DiffUtil.ItemCallback<CollectionListModel>() {
            // Two entries count as one item when their texts match, so entries that differ only in
            // questionCount still match, while a changed title makes them different.
            override fun areItemsTheSame(oldItem: CollectionListModel, newItem: CollectionListModel): Boolean {
                return oldItem.toString() == newItem.toString()
            }

            // No equals is defined here, so == is identity: only the same instance counts as
            // unchanged.
            override fun areContentsTheSame(oldItem: CollectionListModel, newItem: CollectionListModel): Boolean {
                return oldItem == newItem
            }

        }
    }
}
