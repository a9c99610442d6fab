/*
 * Callback for row taps; the tapped view may be null.
 */
package com.solvirix.scientificstudy.library

import android.view.View

/**
 * A tap on the row at position; view is the view tapped.
 */
interface OnItemClickListener {
    fun onItemClick(position: Int, view: View?)
}
