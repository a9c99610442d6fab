/*
 * Carries question filter values for Gson under capitalised JSON keys; each is a nullable string
 * that starts empty.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FilterQuestion {
    @Expose
    @SerializedName("QuestionType")
    var questionType: String? = ""
    @Expose
    @SerializedName("Grade")
    var grade: String? = ""
    @Expose
    @SerializedName("SubjectId")
    var subjectId: String? = ""

}
