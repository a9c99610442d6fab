package com.solvirix.scientificstudy.library.fragm

/**
 * File-private keys, so only code in this file uses them.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"
