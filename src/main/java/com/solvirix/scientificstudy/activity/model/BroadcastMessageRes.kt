/*
 * Plain Gson holder for one message. Each property is read from the JSON key of the same name and
 * stays null when that key is missing. sendDate is kept as text and never parsed here.
 */
package com.solvirix.scientificstudy.activity.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A broadcast message the user received; filePath and fileName name its attachment, if any.
 */
class BroadcastMessageRes {
    @Expose
    @SerializedName("message")
    var message: String? = null
    @Expose
    @SerializedName("title")
    var title: String? = null
    @Expose
    @SerializedName("sendBy")
    var sendBy: String? = null
    @Expose
    @SerializedName("sendDate")
    var sendDate: String? = null
    @Expose
    @SerializedName("filePath")
    var filePath: String? = null
    @Expose
    @SerializedName("fileName")
    var fileName: String? = null
}
