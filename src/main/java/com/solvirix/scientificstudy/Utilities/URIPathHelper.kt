package com.solvirix.scientificstudy.Utilities

import android.content.Context
import android.net.Uri

/**
 * A file path for a picked Uri, as RealPathUtil makes it.
 */
class URIPathHelper {
    fun getPath(context: Context, uri: Uri): String? = RealPathUtil.getRealPath(context, uri)
}
