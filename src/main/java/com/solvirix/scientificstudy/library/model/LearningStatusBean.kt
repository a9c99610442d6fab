/*
 * Wraps a Bean response whose data list comes from the data key; other code can read it but not
 * assign it.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class LearningStatusBean : Bean() {

    @Expose
    @SerializedName("data")
    var data: ArrayList<LearningStatusModel>? = null
        private set

}
