package com.solvirix.scientificstudy.library.fragm

/**
 * Bundle keys private to this file; the matching name elsewhere is a separate constant.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"
