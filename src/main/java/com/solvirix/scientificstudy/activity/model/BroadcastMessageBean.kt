/*
 * Gson fills data from the "data" key with the received messages; it stays null when the key is
 * absent.
 */
package com.solvirix.scientificstudy.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class BroadcastMessageBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<BroadcastMessageRes>? = null
}
