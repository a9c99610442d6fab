/*
 * Gson wrapper whose data object maps to a QuestionModel; data stays null when the response has no
 * data field.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.library.model.question.QuestionModel

/**
 * One question with its options and attachments.
 */
class QuestionDetailBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: QuestionModel? = null
}
