/*
 * The class list reply. data starts as an empty list, so it is not null when the reply has no data
 * key.
 */
package com.solvirix.scientificstudy.Base.Model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The classes of a school, or of a teacher.
 */
class ClassBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<ClassModel> = ArrayList()
}
