/*
 * An id and title read from JSON, defaulting to 0 and to empty text.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LearningStatusModel {
    @Expose
    @SerializedName("id")
    var id: Int = 0
    @Expose
    @SerializedName("title")
    var title: String = ""
}
