package com.solvirix.scientificstudy.library.fragm

/**
 * Visible package-wide; COLLECTION_ID below stays file-private, so no clash.
 */
const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val COLLECTION_ID = "COLLECTION_ID"
