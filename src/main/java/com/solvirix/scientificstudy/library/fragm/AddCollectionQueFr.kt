/*
 * Opens the question form for a collection, starting on the picked question type. newInstance
 * packs the collection id and the type event into the arguments. onCreate reads them after super
 * and assigns the inherited fields.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment

private const val COLLECTION_ID = "COLLECTION_ID"
private const val QUE_TYPE = "QUE_TYPE"

/**
 * The question form for a new question of the collection, starting on the picked type.
 */
class AddCollectionQueFr : CreateQuestionFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The id is passed as a string. A missing value throws NullPointerException, and a
        // non-numeric one throws NumberFormatException.
        collectionId = requireArguments().getString(COLLECTION_ID)!!.toInt()
        selectedQueType = requireArguments().getParcelable<CollectionQuestionTypeEvent>(QUE_TYPE)!!.questionType
    }

    companion object {
        @JvmStatic
        fun newInstance(collId: String, event: CollectionQuestionTypeEvent): AddCollectionQueFr {
            val fragment = AddCollectionQueFr()
            val args = Bundle()
            args.putString(COLLECTION_ID, collId)
            args.putParcelable(QUE_TYPE, event)
            fragment.arguments = args
            return fragment
        }
    }
}
