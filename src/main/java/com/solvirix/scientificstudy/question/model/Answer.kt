/*
 * Gson-mapped answer to a question: its text, whether it was answered and whether it was correct,
 * and a remark. Both flags read false when their keys are absent.
 */
package com.solvirix.scientificstudy.question.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Answer {
    @Expose
    @SerializedName("answer")
    var answer: String? = null
    @Expose
    @SerializedName("isAnswered")
    var isAnswered: Boolean = false
    @Expose
    @SerializedName("isCorrect")
    var isCorrect: Boolean = false
    @Expose
    @SerializedName("answerComment")
    var answerComment: String? = null
}
