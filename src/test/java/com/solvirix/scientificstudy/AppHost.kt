/*
 * setup drives AuthActivity through creation to resume. printShown then walks its window's views
 * depth-first and prints each visible, non-empty text in brackets.
 */
package com.solvirix.scientificstudy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solvirix.scientificstudy.Login.activity.AuthActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app, its launcher activity, in Robolectric, the app's host here, and prints what the
 * screen shows. Run by the README against the server that -Dschool.server names; the test run
 * leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppHost {

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        println("${activity.javaClass.simpleName} shows:")
        printShown(activity.window.decorView)
    }

    private fun printShown(view: View) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotEmpty()) println("  [${view.text}]")
        // Children are visited in index order, so the text prints in layout order.
        if (view is ViewGroup) (0 until view.childCount).forEach { printShown(view.getChildAt(it)) }
    }
}
