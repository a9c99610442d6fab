/*
 * Shared helpers for the library and classroom tests. They set the grade and subject preferences,
 * force a RecyclerView to lay out so that a row's view exists, and find popups and progress
 * dialogs through Robolectric shadows. They also build the app's IService through DataRepo, so
 * tests can read back what a screen saved.
 */
package com.solvirix.scientificstudy.library

import android.view.View
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Reaching the library's rows and popups in tests, and asking the stand-in server what it keeps. */
object LibraryScreens {

    /** The seed's library: grade 1, Mathematics, where the teacher has the folder "Fractions". */
    fun gradeOneMathematics(userPref: UserPreference) {
        userPref.masterGradeData = ClassModel(1, "Grade 1")
        userPref.masterSubjectData = DropDownModel(1, "Mathematics")
    }

    /** The row at position, laid out as the screen shows it. */
    fun row(list: RecyclerView, position: Int): View {
        // The list is measured 1000 px wide and laid out at least 2000 px tall, so only rows
        // within that height are bound; a row further down has no holder and the !! throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0)
        list.layout(0, 0, 1000, list.measuredHeight.coerceAtLeast(2000))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Whether a server call's progress dialog is still on screen. */
    fun progressShown() = ShadowDialog.getShownDialogs().any { it is CustomProgressDialog && it.isShowing }

    /** The popup window shown last: a menu's list, or the status list. */
    fun popup(): View = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView

    /** Picks title in the popup menu shown last. */
    fun pickMenu(title: String) {
        val menu = popup() as ListView
        // Items are matched by their toString, so they must print as their titles; first throws if
        // none matches.
        val position = (0 until menu.adapter.count).first { menu.adapter.getItem(it).toString() == title }
        menu.performItemClick(null, position, 0)
    }

    /**
     * Built on the application context rather than an activity, so it works with no screen open.
     */
    fun service(): IService = DataRepo(IService::class.java, RuntimeEnvironment.getApplication()).service

    /** The learning material as the server keeps it, as the teacher sees it. */
    fun material(id: Int) = service().getMaterialDetail(11, 1, 0, 1, id).execute().body()!!
}
