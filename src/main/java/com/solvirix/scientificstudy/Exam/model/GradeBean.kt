package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

/**
 * The master grades or subjects of a business type.
 */
class GradeBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<GradeModel> = ArrayList()
}
