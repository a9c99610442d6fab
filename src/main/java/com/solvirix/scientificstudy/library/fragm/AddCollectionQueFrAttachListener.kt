package com.solvirix.scientificstudy.library.fragm

import android.view.View

/**
 * Click listener that consumes clicks without reacting to them.
 */
internal object AddCollectionQueFrAttachListener : View.OnClickListener {

    /**
     * Setting it makes a view clickable, so taps stop there.
     */
    override fun onClick(view: View) {}

}
