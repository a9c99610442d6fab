/*
 * Response wrapper whose data list holds share modes; it stays null when the field is missing.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class ShareModeBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<ShareModeModel>? = null
}
