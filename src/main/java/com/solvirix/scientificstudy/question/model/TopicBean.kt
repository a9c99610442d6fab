/*
 * Gson wrapper whose data array maps to TopicDataModel items; data stays null when the field is
 * absent.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * The topics of a grade and subject.
 */
class TopicBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<TopicDataModel>? = null
}
