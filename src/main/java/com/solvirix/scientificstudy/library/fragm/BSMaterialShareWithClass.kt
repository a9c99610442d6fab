/*
 * Reuses its parent's whole behaviour; the factory stores the item id under the same argument key
 * that the parent reads in onViewCreated.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Bundle

/**
 * Bottom sheet that shares a learning material with a class and subject, as BSQueShareWithClass
 * shares a question: the server takes either by its item id.
 */
class BSMaterialShareWithClass : BSQueShareWithClass() {

    companion object {
        fun newInstance(itemId: Int): BSMaterialShareWithClass {
            return BSMaterialShareWithClass().apply { arguments = Bundle().apply { putInt(ARG_SHARED_ITEM_ID, itemId) } }
        }
    }
}
