/*
 * A Dialog whose only content is a ProgressBar built in code, so it needs no layout resource.
 */
package com.solvirix.scientificstudy.widget

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * A dialog that only spins, shown while a server call runs.
 */
class CustomProgressDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
    }
}
