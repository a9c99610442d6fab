/*
 * A click listener that accepts any view click and does nothing.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View

object CreateQuestionNoOpClickListener : View.OnClickListener{
    override fun onClick(view: View) {}
}
