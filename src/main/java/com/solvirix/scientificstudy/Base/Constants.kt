/*
 * Shared keys and addresses. HTTPS and IMAGE_BASE_URL are worked out again on every read, from the
 * address of the last DataRepo built.
 */
package com.solvirix.scientificstudy.Base

import com.solvirix.scientificstudy.Base.Repo.DataRepo

/**
 * Keys and addresses shared by the screens. A school's files are at HTTPS + its subDomain +
 * SUBDOMAIN + their path, or IMAGE_BASE_URL + their path: both on the school server of the setting
 * server_url, whatever path it has.
 */
object Constants {
    const val FILE_AUTHORITY = "com.solvirix.scientificstudy.fileprovider"
    const val EXTRA_SELECTED_QUE_ID = "EXTRA_SELECTED_QUE_ID"
    const val SUBDOMAIN = "/"

    val HTTPS: String get() = DataRepo.getServerUrl().replace(Regex("(//[^/]*/).*"), "$1")
    val IMAGE_BASE_URL: String get() = HTTPS
}
