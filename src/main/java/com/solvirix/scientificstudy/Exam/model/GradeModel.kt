package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class GradeModel {
    @Expose
    @SerializedName("Id")
    var Id: Int = 0
    @Expose
    @SerializedName("value")
    var value: String = ""
}
