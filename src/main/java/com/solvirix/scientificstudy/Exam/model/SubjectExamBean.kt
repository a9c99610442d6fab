package com.solvirix.scientificstudy.Exam.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassModel

/**
 * The subjects of a class.
 */
class SubjectExamBean : Bean() {
    @Expose
    @SerializedName("subjects")
    var subjects: List<ClassModel>? = null
}
