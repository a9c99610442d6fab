/*
 * Defines a file-private click listener whose onClick does nothing.
 */
package com.solvirix.scientificstudy.library.fragm

import android.view.View

private val EditCollectionQueFrAttachListener = object  : View.OnClickListener {
    override fun onClick(v: View?) {

    }
}
