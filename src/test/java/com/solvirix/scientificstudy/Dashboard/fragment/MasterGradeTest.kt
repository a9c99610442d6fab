/*
 * Each test opens a fresh main screen against the server. It checks what a pick stores in
 * userPref, which EventBus events it posts and in what order, and what the main screen's labels
 * show. Events records event types in posted; it is registered on the default bus before each test
 * and unregistered after, so no test sees another's events.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.databinding.RMasterGradeBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The library's master grade (the grade sheet) and master subject, picked on the main screen. */
class MasterGradeTest : ServerTest() {
    private val events = Events()

    class Events {
        val posted = mutableListOf<String>()

        @Subscribe
        fun on(event: MasterGradeEvent) {
            posted += "grade"
        }

        @Subscribe
        fun on(event: MasterSubjectEvent) {
            posted += "subject"
        }

        @Subscribe
        fun on(event: MessageEvent) {
            posted += "message"
        }
    }

    @Before
    fun listen() = EventBus.getDefault().register(events)

    @After
    fun stopListening() = EventBus.getDefault().unregister(events)

    /**
     * Clicking the grade label opens the sheet; waitUntil covers the queued fragment transaction.
     */
    private fun openGradeSheet(): Pair<MainActivity, BSGradeListFragment> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.txtGrade).performClick()
        waitUntil("grade sheet") { main.supportFragmentManager.fragments.any { it is BSGradeListFragment } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<BSGradeListFragment>().single()
    }

    @Test
    fun gradeSheetListsFiltersAndKeepsThePick() {
        signedInAs(TEACHER)
        val (main, sheet) = openGradeSheet()
        val rows = sheet.requireView().findViewById<RecyclerView>(R.id.rvClass)
        // The teacher is offered three grades.
        waitUntil("grades") { rows.adapter!!.itemCount == 3 }

        // Submit is false because the list filters as the query text changes, leaving only Grade
        // 10.
        sheet.requireView().findViewById<androidx.appcompat.widget.SearchView>(R.id.searchView3).setQuery("10", false)
        waitUntil("filtered grades") { rows.adapter!!.itemCount == 1 }
        // Without measure and layout, the RecyclerView creates no holders and
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 1000)
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Grade 10", DataBindingUtil.bind<RMasterGradeBinding>(row)!!.className.text.toString())
        row.performClick()

        assertEquals(10, userPref.masterGradeData.Id)
        assertEquals(listOf("grade"), events.posted)
        waitUntil("grade shown") { main.findViewById<TextView>(R.id.txtGrade).text.toString() == "Grade 10" }
    }

    @Test
    fun clearDropsTheGrade() {
        signedInAs(TEACHER)
        // Set before the screen is built, so the label already reads Grade 2.
        userPref.masterGradeData = com.solvirix.scientificstudy.Base.Model.ClassModel(2, "Grade 2")
        val (main, sheet) = openGradeSheet()
        assertEquals("Grade 2", main.findViewById<TextView>(R.id.txtGrade).text.toString())

        sheet.requireView().findViewById<TextView>(R.id.txtClear).performClick()
        assertNull(userPref.masterGradeData)
        // Clearing posts a MessageEvent before the MasterGradeEvent; comparing the lists checks
        // that order.
        assertEquals(listOf("message", "grade"), events.posted)
        waitUntil("grade cleared") { main.findViewById<TextView>(R.id.txtGrade).text.toString() == "Select grade" }
    }

    @Test
    fun refusedGradeListSaysSo() {
        // The server refuses ADMIN the grade list, and the app reports this with a toast.
        signedInAs(ADMIN)
        openGradeSheet()
        waitUntil("message") { ShadowToast.getTextOfLatestToast() == "Could not load grade. Please try again" }
    }

    @Test
    fun closingTheSheetBeforeTheGradesFailKeepsTheAppUp() {
        signedInAs(TEACHER)
        // Stopping the server first makes the grade request fail.
        server.stop()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.txtGrade).performClick()
        // Commits the sheet now so it can be closed before the failure arrives; waitUntil would
        // also run the looper and could deliver the failure first.
        main.supportFragmentManager.executePendingTransactions()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BSGradeListFragment>().single()
        // Held from before the close, so the test can still read it after the failure is handled.
        val progress = sheet.requireView().findViewById<View>(R.id.progressBar)
        sheet.requireView().findViewById<View>(R.id.imgClose).performClick()
        main.supportFragmentManager.executePendingTransactions()
        // Passes when the failure, handled after the sheet is closed, hides the progress bar
        // without an exception on the looper.
        waitUntil("failed grade list") { progress.visibility == View.GONE }
    }

    @Test
    fun subjectPickIsKeptAndAnnounced() {
        signedInAs(TEACHER)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<TextView>(R.id.txtSubject).performClick()
        waitUntil("subject list") { ShadowDialog.getLatestDialog() is AlertDialog }
        // The subject list is a plain AlertDialog; position 1 is Science, which the server gives
        // id 2.
        val subjects = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        assertEquals("Science", subjects.adapter.getItem(1))
        // A null view is accepted here; position 1 with id 1 picks Science.
        subjects.performItemClick(null, 1, 1)

        assertEquals(2, userPref.masterSubjectData.id)
        assertEquals(listOf("subject"), events.posted)
        waitUntil("subject shown") { main.findViewById<TextView>(R.id.txtSubject).text.toString() == "Science" }
    }
}
