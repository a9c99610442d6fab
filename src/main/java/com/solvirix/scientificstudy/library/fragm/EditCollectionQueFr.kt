package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment

/**
 * Bundle keys private to this file; the matching name elsewhere is a separate constant.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"

/**
 * The question form on a question of the collection: the form reads ARG_QUE_ID and IS_EDIT
 * itself, and saves the question back into the collection.
 */
class EditCollectionQueFr : CreateQuestionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        collectionId = requireArguments().getString(COLLECTION_ID)!!.toInt()
    }

    companion object {
        @JvmStatic
        fun newInstance(collId: String, queId: String, isEdit: Boolean): EditCollectionQueFr {
            val fragment = EditCollectionQueFr()
            val args = Bundle()
            args.putString(ARG_QUE_ID, queId)
            args.putString(COLLECTION_ID, collId)
            args.putBoolean(IS_EDIT, isEdit)
            fragment.arguments = args
            return fragment
        }
    }
}
