package com.solvirix.scientificstudy.library.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class QuestionModel {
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
}
