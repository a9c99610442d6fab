/*
 * openSheet shows the topic sheet on a fresh main screen and waits for its fragment, because show
 * only queues the transaction. The main test takes one topic through add, rename and delete
 * against the server's two starting topics. It checks the row count after each step: 2, 3, 3, 2,
 * 1.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.row
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric

/** The topic sheet of the master grade and subject: the user's own topics are renamed and deleted. */
class BSTopicListFragmentTest : ServerTest() {

    private fun openSheet(): View {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // An empty tag is enough because the sheet is found by type; single fails if two sheets
        // exist.
        BSTopicListFragment.newInstance(0, 0).show(main.supportFragmentManager, "")
        waitUntil("topic sheet") { main.supportFragmentManager.fragments.any { it is BSTopicListFragment } }
        return main.supportFragmentManager.fragments.filterIsInstance<BSTopicListFragment>().single().requireView()
    }

    @Test
    fun topicsAreListedAddedRenamedAndDeleted() {
        signedInAs(TEACHER)
        // Without this step, the sheet shows the select-class prompt that
        // withoutGradeAndSubjectAsksForThem checks, instead of a list.
        gradeOneMathematics(userPref)
        val sheet = openSheet()
        val topics = sheet.findViewById<RecyclerView>(R.id.rvTopic)
        val title = sheet.findViewById<TextView>(R.id.edtTopicTitle)
        val save = sheet.findViewById<View>(R.id.btnSaveTopic)
        fun text(position: Int, id: Int) = row(topics, position).findViewById<TextView>(id)
        waitUntil("topics") { topics.adapter!!.itemCount == 2 }
        assertEquals("This topic has 0 Questions and 1 Learning material", text(0, R.id.txtCount).text.toString())
        // Row 1 has its edit block hidden; it is the Counting topic left after both deletes.
        assertEquals(View.GONE, row(topics, 1).findViewById<View>(R.id.linEdit).visibility)

        // With the title empty, save only sets the error, and the count later goes from 2 to 3,
        // not 4.
        save.performClick()
        assertEquals("Required topic title", title.error)
        title.text = "Decimals"
        save.performClick()
        waitUntil("added") { topics.adapter!!.itemCount == 3 && text(2, R.id.txtTitle).text.toString() == "Decimals" }

        // Edit loads the row's title into the same field, so the next save renames the topic and
        // the count stays 3.
        text(2, R.id.relEdit).performClick()
        assertEquals("Decimals", title.text.toString())
        title.text = "Tenths"
        save.performClick()
        waitUntil("renamed") { topics.adapter!!.itemCount == 3 && text(2, R.id.txtTitle).text.toString() == "Tenths" }

        // Deleting row 0 shifts Tenths from position 2 to position 1.
        text(0, R.id.relDelete).performClick()
        waitUntil("deleted") { topics.adapter!!.itemCount == 2 && text(1, R.id.txtTitle).text.toString() == "Tenths" }
        text(1, R.id.relDelete).performClick()
        waitUntil("deleted again") { topics.adapter!!.itemCount == 1 && text(0, R.id.txtTitle).text.toString() == "Counting" }
    }

    @Test
    fun withoutGradeAndSubjectAsksForThem() {
        signedInAs(TEACHER)
        val empty = openSheet().findViewById<TextView>(R.id.txtEmpty)
        assertEquals("Please select class and subject.", empty.text.toString())
    }
}
