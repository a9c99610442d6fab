/*
 * Nested holder for the folder list; the list is null when the field is absent.
 */
package com.solvirix.scientificstudy.library.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class FolderData {
    @Expose
    @SerializedName("folderList")
    var folderList: List<FolderModel>? = null
}
