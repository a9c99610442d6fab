/*
 * Gson envelope whose data key holds a list of TodayClassesModel; data stays null when the key is
 * absent, not empty.
 */
package com.solvirix.scientificstudy.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class TodayClassBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<TodayClassesModel>? = null
}
