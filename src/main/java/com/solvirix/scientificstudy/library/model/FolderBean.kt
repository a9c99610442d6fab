/*
 * Response wrapper with the library summary lines, empty by default, and the folder data, which
 * stays null when absent from the JSON.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.solvirix.scientificstudy.Base.Model.Bean

class FolderBean : Bean() {
    @Expose
    @SerializedName("allLibrary")
    var allLibrary: List<MyLibCommonModel> = ArrayList()
    @Expose
    @SerializedName("data")
    var data: FolderData? = null
}
