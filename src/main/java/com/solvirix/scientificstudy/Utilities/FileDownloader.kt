package com.solvirix.scientificstudy.Utilities

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import com.solvirix.scientificstudy.Base.Constants
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/**
 * Opens a file in an app that shows its type: a file on the device as it is, a file of the server
 * once it is fetched into the app's music folder, where it is kept for the next time.
 */
class FileDownloader {

    fun DownloadAndOpen(activity: Activity, url: String, extension: String, listener: DownloadListener) {
        val file = localFile(activity, url)
        if (file.isFile) {
            open(activity, file, extension)
            return
        }
        listener.onDownloadStart()
        val main = Handler(Looper.getMainLooper())
        Thread {
            val saved = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (response.isSuccessful) {
                        file.parentFile!!.mkdirs()
                        file.outputStream().use { response.body!!.byteStream().copyTo(it) }
                    }
                    response.isSuccessful
                }
            } catch (e: IOException) {
                false
            }
            main.post {
                listener.onDownloadComplete()
                if (saved) open(activity, file, extension)
                else Utility.showToast(activity, "Could not download the file")
            }
        }.start()
    }

    private fun open(activity: Activity, file: File, extension: String) {
        val uri = FileProvider.getUriForFile(activity, Constants.FILE_AUTHORITY, file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "*/*"
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION))
        } catch (e: ActivityNotFoundException) {
            Utility.showToast(activity, "No app can open this file")
        }
    }

    companion object {
        /**
         * The file of url on the device: url itself when it is a path; for a file of the server,
         * where it is kept once fetched: by its name, in the app's music folder.
         */
        @JvmStatic
        fun localFile(context: Context, url: String): File =
            if (url.startsWith("/")) File(url)
            else File(context.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "SPT/" + url.substringAfterLast('/'))
    }
}
