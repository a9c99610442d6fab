@file:JvmName("CreateQueCollectionActivityKt")

package com.solvirix.scientificstudy.library

//Arguments
private const val COLLECTION_ID = "COLLECTION_ID"
/**
 * These keys are also declared privately in CollQueDiscussionActivity.kt. Keep the values the same
 * in both places.
 */
private const val IS_EDIT = "IS_EDIT"
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val QUE_TYPE = "QUE_TYPE"
