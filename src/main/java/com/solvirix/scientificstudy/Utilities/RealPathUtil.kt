package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.net.Uri
import java.io.File

object RealPathUtil {

    /**
     * A file path for uri: its own path for a file uri; for a content uri, a copy of its content in
     * the app's cache, under the name the provider gives.
     */
    fun getRealPath(context: Context?, uri: Uri?): String {
        if (uri!!.scheme == "file") return uri.path!!
        val resolver = context!!.contentResolver
        val copy = File(context.cacheDir, Utility.GetFileName(uri, context).substringAfterLast('/'))
        resolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.absolutePath
    }
}
