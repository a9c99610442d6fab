/*
 * Response wrapper whose data list holds questions; it stays null when the field is absent.
 */
package com.solvirix.scientificstudy.library.model.question

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class QuestionBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<QuestionModel>? = null
}
