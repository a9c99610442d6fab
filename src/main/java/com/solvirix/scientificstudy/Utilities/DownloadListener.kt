package com.solvirix.scientificstudy.Utilities

/**
 * Told when FileDownloader starts fetching a file and when it is done.
 */
interface DownloadListener {
    fun onDownloadStart()

    fun onDownloadComplete()
}
