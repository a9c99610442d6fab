/*
 * Exercises the classroom page inside MainActivity for teacher and parent sign-ins: its tabbed
 * list, rows that open the edit and discussion screens, the filter and option sheets, and the
 * floating button. open signs in and builds MainActivity through its lifecycle. It keeps both the
 * controller and the activity in fields, so tests can later pause, resume or destroy the screen
 * and read the intents it started. The page is a TeachFragment or a LearnFragment depending on
 * role, and both expose the FrTeachBinding that open returns. Lists and sheets appear
 * asynchronously, so tests wait on adapter counts or on attached fragments before acting.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.os.Looper
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.adapter.MemberAdapter
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter
import com.solvirix.scientificstudy.Dashboard.fragment.BSTechFilter
import com.solvirix.scientificstudy.Dashboard.fragment.BottomSheetStudentMoreOption
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.classroom.EditClassActivity
import com.solvirix.scientificstudy.databinding.FrTeachBinding
import com.solvirix.scientificstudy.databinding.RClassRoomBinding
import com.solvirix.scientificstudy.discussion.DiscussionActivity
import com.solvirix.scientificstudy.discussion.QuestionDiscussionActivity
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.question.AddQuestionActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The classroom page of the main screen, by role: its lists in tabs, its sheets, its discussions. */
class ClassroomPageTest : ServerTest() {
    /**
     * Set by open; each test must call open before it uses main, screen, sheet or started.
     */
    private lateinit var main: MainActivity
    private lateinit var screen: ActivityController<MainActivity>

    private fun open(user: String): FrTeachBinding {
        signedInAs(user)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        // Takes whichever page fragment the role produced; first throws if neither is attached.
        val page = main.supportFragmentManager.fragments.first { it is TeachFragment || it is LearnFragment }
        // A TeachFragment gives its binding; any other page is cast to LearnFragment.
        return (page as? TeachFragment)?.binding ?: (page as LearnFragment).binding
    }

    /**
     * Selects the tab whose text equals title; single fails if no tab, or more than one tab, has
     * that text.
     */
    private fun FrTeachBinding.tab(title: String) =
        (0 until tabClassRoom.tabCount).map { tabClassRoom.getTabAt(it)!! }.single { it.text == title }.select()

    private inline fun <reified T> sheet(): View {
        // Waits until a fragment of type T is attached; reified T lets the type check run at
        // runtime.
        waitUntil("${T::class.simpleName}") { main.supportFragmentManager.fragments.any { it is T } }
        // single requires exactly one such fragment, and requireView throws if its view is not yet
        // created.
        return main.supportFragmentManager.fragments.filterIsInstance<T>().map { it as androidx.fragment.app.Fragment }.single().requireView()
    }

    /**
     * Takes the next intent the main activity started and returns the class it names; each call
     * uses up one intent.
     */
    private fun started() = shadowOf(main).nextStartedActivity.component!!.className

    @Test
    fun teacherPageListsTodaysClassesAndSwitchesTabs() {
        val page = open(TEACHER)
        assertEquals(View.GONE, page.txtGrade.visibility)
        assertEquals(View.VISIBLE, page.imgFilter.visibility)
        // Today's classes arrive from the server after setup, so the row count is awaited.
        waitUntil("classes") { page.rvClassRoom.adapter!!.itemCount == 1 }
        // row lays out the list so that the holder exists; DataBindingUtil.bind then gives typed
        // access to the row's views.
        val row = DataBindingUtil.bind<RClassRoomBinding>(row(page.rvClassRoom, 0))!!
        assertEquals("Class 3-A", row.txtName.text.toString())
        row.mainRow.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(EditClassActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra(EditClassActivity.IS_EDIT, false))
        assertEquals(1, Gson().fromJson(intent.getStringExtra(EditClassActivity.DATA), TodayClassesModel::class.java).id)
        // The intent the row started is fed straight into a new EditClassActivity, so the edit
        // works on exactly what the row passed.
        val edit = Robolectric.buildActivity(EditClassActivity::class.java, intent).setup().get()
        edit.mViewBinding.descEd.setText("Decimals")
        edit.mViewBinding.saveBtn.performClick()
        waitUntil("saved") { edit.isFinishing }
        // Pausing and resuming the main screen makes the page load today's classes again, after
        // which the edited description is awaited in the first row.
        screen.pause().resume()
        waitUntil("edited class") { row(page.rvClassRoom, 0).findViewById<TextView>(R.id.txtDis).text.toString() == "Decimals" }

        page.tab("Exam")
        // The Exam tab removes the list's adapter rather than showing an empty one.
        assertNull(page.rvClassRoom.adapter)
        page.tab("Teach")
        // The Teach tab fills the same RecyclerView with a TeachAdapter of 51 items for this
        // teacher.
        assertEquals(51, (page.rvClassRoom.adapter as TeachAdapter).itemCount)
        page.tab("Members")
        assertTrue(page.rvClassRoom.adapter is MemberAdapter)
        page.tab("Online Classes")
        // Back on Online Classes, the list again holds the one class.
        assertEquals(1, page.rvClassRoom.adapter!!.itemCount)
    }

    @Test
    fun noClassTodayShowsTheEmptyMessageOnItsTabOnly() {
        // Rewriting classId in the TEACHER JSON from 3 to 9 signs in a teacher whose today list
        // comes back empty.
        val page = open(TEACHER.replace("\"classId\":3", "\"classId\":9"))
        val message = page.includeBinding!!
        // includeBinding holds the empty-state view shared by the tabs; it shows once the empty
        // answer arrives.
        waitUntil("empty message") { message.noRecord.visibility == View.VISIBLE }
        assertEquals("No record found", message.noRecordMsg.text.toString())
        page.tab("Teach")
        // Teach hides the message and Online Classes shows it again, so its visibility follows the
        // tab and not only the last load.
        assertEquals(View.GONE, message.noRecord.visibility)
        page.tab("Online Classes")
        assertEquals(View.VISIBLE, message.noRecord.visibility)
    }

    @Test
    fun leavingBeforeTodaysClassesFailKeepsTheAppUp() {
        // A bound socket that never answers is set as the server address before the screen is
        // built, so the today's-classes request hangs; closing it when the block ends lets that
        // request fail after the screen is destroyed.
        java.net.ServerSocket(0).use { silent ->
            System.setProperty(DataRepo.SERVER_PROPERTY, "http://localhost:${silent.localPort}/api/")
            open(TEACHER)
            screen.pause().stop().destroy()
        }
        // Runs the main looper in 16 ms steps with short real sleeps, about a second in all, so
        // any callback of the failed request reaches the destroyed screen; the test passes if
        // nothing throws.
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    @Test
    fun parentGetsTheLearnPage() {
        val page = open(PARENT)
        // A parent gets LearnFragment, with Learn in place of Teach and no filter icon.
        assertTrue(main.supportFragmentManager.fragments.any { it is LearnFragment })
        val titles = (0 until page.tabClassRoom.tabCount).map { page.tabClassRoom.getTabAt(it)!!.text }
        assertEquals(listOf("Online Classes", "Exam", "Learn", "Members"), titles)
        assertEquals(View.GONE, page.imgFilter.visibility)
    }

    @Test
    fun teachRowsOpenTheirDiscussionWhoseBackCloses() {
        val page = open(TEACHER)
        page.tab("Teach")
        // The fourth Teach row opens QuestionDiscussionActivity while the first row opens
        // DiscussionActivity, so rows differ in the discussion they lead to.
        row(page.rvClassRoom, 3).findViewById<View>(R.id.txtDiscussion).performClick()
        assertEquals(QuestionDiscussionActivity::class.java.name, started())
        row(page.rvClassRoom, 0).findViewById<View>(R.id.txtDiscussion).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DiscussionActivity::class.java.name, intent.component!!.className)

        val discussion = Robolectric.buildActivity(DiscussionActivity::class.java, intent).setup().get()
        assertEquals("Discussion", discussion.supportActionBar!!.title)
        // The toolbar's home item finishes the discussion.
        shadowOf(discussion).clickMenuItem(android.R.id.home)
        assertTrue(discussion.isFinishing)

        // QuestionDiscussionActivity is built with no extras and still closes from its close
        // image.
        val question = Robolectric.buildActivity(QuestionDiscussionActivity::class.java).setup().get()
        question.binding.imgClose.performClick()
        assertTrue(question.isFinishing)
    }

    @Test
    fun sheetsOpenAndActAndTheFabKeepsToItsPage() {
        val page = open(TEACHER)
        page.imgFilter.performClick()
        // The filter sheet's view is a RecyclerView of ten choices, with All at the top.
        val choices = sheet<BSTechFilter>() as RecyclerView
        assertEquals(10, choices.adapter!!.itemCount)
        assertEquals("All", row(choices, 0).findViewById<TextView>(R.id.rbTodayClass).text.toString())

        page.tab("Members")
        // The first option on a member's sheet starts a DiscussionActivity.
        row(page.rvClassRoom, 0).findViewById<View>(R.id.imgMoreOption).performClick()
        (sheet<BottomSheetStudentMoreOption>() as ListView).performItemClick(null, 0, 0)
        assertEquals(DiscussionActivity::class.java.name, started())

        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        pager.currentItem = 4 // Messages
        // With the pager on the Messages page the fab has no listener; back on page 0 it opens the
        // teacher's material sheet, whose second item starts AddQuestionActivity.
        assertFalse(main.fab.hasOnClickListeners())
        pager.currentItem = 0
        main.fab.performClick()
        (sheet<BSMaterialOptionForTeach>() as ListView).performItemClick(null, 1, 1)
        assertEquals(AddQuestionActivity::class.java.name, started())

        // Grade and subject are stored in preferences first; the sheet's first item then starts
        // AddMaterialActivity, which is built from that started intent.
        gradeOneMathematics(userPref)
        main.fab.performClick()
        (sheet<BSMaterialOptionForTeach>() as ListView).performItemClick(null, 0, 0)
        val form = Robolectric.buildActivity(AddMaterialActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Only the title is filled in, and that is enough for the save to finish the form.
        form.supportFragmentManager.fragments.filterIsInstance<LearningMaterialFragment>().single().binding.edtQueTitle.setText("Halves")
        form.findViewById<View>(R.id.txtSave).performClick()
        waitUntil("saved and closed") { form.isFinishing }
    }
}
