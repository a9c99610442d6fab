/*
 * Tests the Questions tab of MainActivity. openQuestions builds the activity, runs an optional
 * hook, selects the tab titled Questions and waits for a resumed LibQuestionFragment. row waits
 * for the two seeded questions, lays the list out by hand so it has view holders, and binds one.
 * gradeAndSubject only writes the master grade and subject into userPref. A load picks them up
 * only when an event is posted or the page is opened afterwards.
 */
package com.solvirix.scientificstudy.library.fragm

import android.os.Looper
import android.view.View
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.databinding.RLibQuestionsBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.LibraryScreens.progressShown
import com.solvirix.scientificstudy.question.EditQuestionActivity
import com.solvirix.scientificstudy.webservice.IService
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** The questions page: the list of the grade and subject, its rows' actions, and sharing. */
class QuestionListTest : ServerTest() {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var page: LibQuestionFragment

    private fun openQuestions(beforeTab: () -> Unit = {}) {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        // The hook runs after setup but before the tab is selected, so whatever it changes is in
        // place when the questions page is chosen.
        beforeTab()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.single { it.text == "Questions" }.select()
        waitUntil("questions page") { main.supportFragmentManager.fragments.any { it is LibQuestionFragment && it.isResumed } }
        page = main.supportFragmentManager.fragments.filterIsInstance<LibQuestionFragment>().single()
    }

    private fun row(position: Int): RLibQuestionsBinding {
        val rows = page.binding.recyclerView
        waitUntil("questions") { rows.adapter!!.itemCount == 2 }
        // A Robolectric list is never laid out on its own, so findViewHolderForAdapterPosition
        // would return null. Measuring it and laying it out in a 1000 by 2000 box creates holders
        // for both rows.
        rows.measure(0, 0)
        rows.layout(0, 0, 1000, 2000)
        // The holder's item view is bound to the row's binding class so its fields can be read by
        // name.
        return DataBindingUtil.bind(rows.findViewHolderForAdapterPosition(position)!!.itemView)!!
    }

    private fun gradeAndSubject(grade: Int) {
        userPref.masterGradeData = ClassModel(grade, "Grade $grade")
        userPref.masterSubjectData = DropDownModel(1, "Mathematics")
    }

    @Test
    fun listsTheGradeAndSubjectQuestionsAndOpensThem() {
        signedInAs(TEACHER)
        openQuestions()
        val message = page.binding.includeBinding!!.noRecordMsg
        // Before a grade and subject are chosen, the page shows this prompt instead of loading.
        assertEquals("Please select grade and subject", message.text.toString())

        gradeAndSubject(1)
        EventBus.getDefault().post(MasterSubjectEvent())
        val own = row(0)
        assertEquals("What is 7 x 8?", own.txtQueTitle.text.toString())
        assertEquals("Multiple Choice, Point: 2, Difficulty: ", own.txtQuestionDetail.text.toString())
        assertEquals("By teacher On 02 Dec 2024", own.txtIncludeMedia.text.toString())
        assertEquals("In-Draft", own.txtPublish.text.toString())
        own.relEdit.performClick()
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(EditQuestionActivity::class.java.name, edit.component!!.className)
        // Each pair puts the edit flag and the question id into one assertion; 501 is the seeded
        // question this teacher owns.
        assertEquals(true to "501", edit.getBooleanExtra("IS_EDIT", false) to edit.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID))

        val others = row(1)
        // The other question has its edit action hidden, and its view action opens it with IS_EDIT
        // false.
        assertEquals(View.GONE, others.relEdit.visibility)
        others.relView.performClick()
        val view = shadowOf(main).nextStartedActivity
        assertEquals(false to "502", view.getBooleanExtra("IS_EDIT", true) to view.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID))

        gradeAndSubject(2)
        EventBus.getDefault().post(MasterGradeEvent())
        // Grade 2 has no questions, so the list empties and the prompt is replaced by the
        // no-record message.
        waitUntil("emptied list") { page.binding.recyclerView.adapter!!.itemCount == 0 }
        assertEquals("No record found", message.text.toString())
    }

    @Test
    fun overlappingLoadsAndALoadFailingAfterLeavingEndTheProgress() {
        signedInAs(TEACHER)
        gradeAndSubject(1)
        openQuestions()
        EventBus.getDefault().post(MasterGradeEvent())
        EventBus.getDefault().post(MasterSubjectEvent())
        // Both loads must have answered, which leaves two rows and the progress indicator hidden.
        waitUntil("loads done") { page.binding.recyclerView.adapter!!.itemCount == 2 && !progressShown() }

        // With the server stopped, the next load fails. The activity is destroyed before that
        // failure can be handled, and idling the looper delivers it after the page is gone.
        server.stop()
        EventBus.getDefault().post(MasterSubjectEvent())
        Thread.sleep(500)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anErrorAnswerEndsTheProgress() {
        // the library's pages reach a server that answers every call with an error status
        val failing = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        // Every request gets status 500 and, through the length of -1, no body; the exchange is
        // then closed.
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        signedInAs(TEACHER)
        gradeAndSubject(1)
        // The server address property is pointed at the failing server before the questions tab is
        // selected.
        openQuestions { System.setProperty(DataRepo.SERVER_PROPERTY, "http://localhost:${failing.address.port}/api/") }
        waitUntil("progress ended") { !progressShown() }
        // stop(0) closes the server without waiting for open exchanges.
        failing.stop(0)
    }

    @Test
    fun sharesAQuestionWithATaughtClass() {
        signedInAs(TEACHER)
        gradeAndSubject(1)
        openQuestions()
        row(0).relShare.performClick()
        waitUntil("share sheet") { main.supportFragmentManager.fragments.any { it is BSQueShareWithClass } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BSQueShareWithClass>().last().requireView()
        // The subject spinner fills asynchronously, and the wait ends once it holds one entry.
        waitUntil("subjects") { sheet.findViewById<Spinner>(R.id.subjectList).adapter?.count == 1 }
        assertEquals("Class 3-A", sheet.findViewById<Spinner>(R.id.classList).selectedItem)
        assertEquals("Mathematics", sheet.findViewById<Spinner>(R.id.subjectList).selectedItem)
        sheet.findViewById<View>(R.id.sendMsgBtn).performClick()
        waitUntil("shared") { ShadowToast.getTextOfLatestToast() == "Question shared with the class" }
        val filter = """{"QuestionType":"","Grade":"1","SubjectId":"1"}"""
        // A separate DataRepo reads the questions straight from the server with a filter for grade
        // 1 and subject 1. The shared first question is now published and the second is not.
        val questions = DataRepo(IService::class.java, main).service.getAllQuestion(11, 1, 0, filter).execute().body()!!.data!!
        assertEquals(listOf(true, false), questions.map { it.isPublish })
    }
}
