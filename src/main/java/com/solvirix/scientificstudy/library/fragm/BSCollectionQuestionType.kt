/*
 * Subclass of BSQuestionType that changes only how a pick is published: it posts just the type
 * code, wrapped in a CollectionQuestionTypeEvent, and drops the name it is given.
 */
package com.solvirix.scientificstudy.library.fragm

import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.question.fragment.BSQuestionType
import org.greenrobot.eventbus.EventBus

/**
 * The question types for a new question of a collection: the pick is posted as a
 * CollectionQuestionTypeEvent.
 */
class BSCollectionQuestionType : BSQuestionType() {

    override fun postQuestionType(questionType: Int, name: String) {
        EventBus.getDefault().post(CollectionQuestionTypeEvent(questionType))
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSCollectionQuestionType {
            return BSCollectionQuestionType()
        }
    }
}
