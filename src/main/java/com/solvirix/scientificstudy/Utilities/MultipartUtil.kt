package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.webkit.MimeTypeMap
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

object MultipartUtil {

    /**
     * The file at path as the multipart part partName, typed by its extension; null without a path.
     */
    fun prepareFilePart(context: Context, partName: String, path: String?): MultipartBody.Part? {
        if (path == null) return null
        val file = File(path)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"
        return MultipartBody.Part.createFormData(partName, file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }
}
