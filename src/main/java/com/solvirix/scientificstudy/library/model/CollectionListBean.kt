/*
 * Response wrapper whose data list holds collections; data stays null when the field is absent.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class CollectionListBean : Bean() {
    @Expose
    @SerializedName("data")
    var data: List<CollectionListModel>? = null
}
