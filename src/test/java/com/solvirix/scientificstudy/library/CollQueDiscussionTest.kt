/*
 * Tests CollQueDiscussionActivity, which pages through a collection's questions under a tab strip.
 * It also tests QuestionAnswerAdapter, which binds one question page per type and records taps and
 * typed text into that question's answer list. open passes collection 601 as JSON and waits for
 * the expected number of pages; shown and tap reach a laid-out page and one of its answer rows.
 * The adapter tests build a page outside any activity from a JSON question, so the marks can be
 * read straight off the QueDetailRes object afterwards.
 */
package com.solvirix.scientificstudy.library

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.discussion.adapter.QuestionAnswerAdapter
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.library.LibraryScreens.service
import com.solvirix.scientificstudy.question.model.QueDetailRes
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** Taking a collection as a parent and previewing it as a teacher, and how each question type marks answers. */
class CollQueDiscussionTest : ServerTest() {

    /**
     * questions defaults to the two questions the collection holds; a test that adds a question
     * passes 3.
     */
    private fun open(questions: Int = 2): CollQueDiscussionActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), CollQueDiscussionActivity::class.java)
            .putExtra("ARG_COLLECTION_DETAIL", """{"id":601,"title":"Times and numbers"}""")
        val activity = Robolectric.buildActivity(CollQueDiscussionActivity::class.java, intent).setup().get()
        // Questions load from the server, so the page count is awaited before the activity is
        // returned.
        waitUntil("questions") { activity.binding.rvQuestionDiscussion.adapter!!.itemCount == questions }
        return activity
    }

    /** The question page at position, as the pager has laid it out. */
    private fun shown(activity: CollQueDiscussionActivity, position: Int) =
        activity.binding.rvQuestionDiscussion.findViewHolderForAdapterPosition(position)!!.itemView

    /** Taps the answer at position on a question page. */
    private fun tap(page: View, position: Int) = row(page.findViewById(R.id.rvAnswer), position).performClick()

    @Test
    fun parentAnswersAndSubmits() {
        signedInAs(PARENT)
        // A fill-in-the-blank question is first created in collection 601 so that the parent sees
        // three pages; blockingFirst waits for the creation to finish.
        service().createQuestion("""{"userId":11,"schoolId":1,"grade":1,"subjectId":1,"questionBankId":"601","questionType":3,
            "quesType":"Fill in the Blank","title":"Half of 10 is ___","options":[{"name":"5","colorCode":0,"selected":true}]}""",
            null, null, "".toRequestBody()).blockingFirst()
        val activity = open(3)
        assertEquals("Times and numbers" to View.VISIBLE, activity.binding.txtCollectionName.text.toString() to activity.binding.btnSubmit.visibility)
        // The first tab starts out selected.
        assertEquals(true, activity.disTabAdapter.list[0].isSelected)
        tap(shown(activity, 0), 0)
        // Tapping a tab scrolls the pager; the wait checks the first visible page, and after that
        // only the tapped tab is marked selected.
        row(activity.binding.rvTab, 1).performClick()
        waitUntil("second page") { (activity.binding.rvQuestionDiscussion.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 1 }
        assertEquals(listOf(false, true, false), activity.disTabAdapter.list.map { it.isSelected })
        tap(shown(activity, 1), 0)
        row(activity.binding.rvTab, 2).performClick()
        waitUntil("third page") { (activity.binding.rvQuestionDiscussion.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() == 2 }
        val blank = shown(activity, 2)
        assertEquals("Half of 10 is ___", blank.findViewById<TextView>(R.id.txtQueTitle).text.toString())
        // Fill-in-the-blank pages take typed text rather than taps.
        blank.findViewById<EditText>(R.id.edtAnswer).setText("5")
        activity.binding.btnSubmit.performClick()
        waitUntil("submitted") { activity.isFinishing }
        // Read back from the server: the first two questions keep the tapped first option, while
        // the blank keeps its text in answerComment with isAnswered left false.
        val kept = service().getStudentQueByCollection("12", "1", "21", "601").execute().body()!!.data!!
        assertEquals(listOf(listOf(true, false), listOf(true, false), listOf(false)), kept.map { question -> question.answer.map { it.isAnswered } })
        assertEquals("5", kept[2].answer[0].answerComment)
    }

    @Test
    fun teacherPreviewsWithoutSubmit() {
        signedInAs(TEACHER)
        // A teacher gets the same pages, but no submit button.
        assertEquals(View.GONE, open().binding.btnSubmit.visibility)
    }

    /** A question page of the type, on answers of which the given ones are right. */
    private fun page(type: Int, vararg right: Boolean): Pair<QueDetailRes, View> {
        // Answers are named a0, a1 and so on, and take isCorrect from right in order; for example,
        // right = (false, true, false) makes a1 the only correct answer.
        val answers = right.mapIndexed { i, it -> """{"answer":"a$i","isCorrect":$it}""" }.joinToString(",")
        val question = Gson().fromJson("""{"id":1,"title":"q","questionType":$type,"answer":[$answers]}""", QueDetailRes::class.java)
        // Wrapping the application in AppTheme gives the page the theme an activity would, since
        // it is inflated outside one.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val adapter = QuestionAnswerAdapter(context, arrayListOf(question))
        // A do-nothing listener is set so that taps run the adapter's own marking and lead nowhere
        // else.
        adapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {}
        })
        val pages = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        // The question returned is the same object the adapter writes marks into, so callers read
        // the results from it.
        return question to row(pages, 0)
    }

    /**
     * isAnswered of each answer, in answer order.
     */
    private fun QueDetailRes.marked() = answer.map { it.isAnswered }

    @Test
    fun aReusedPageShowsOnlyItsOwnQuestion() {
        signedInAs(PARENT)
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Each type gets two questions: the first has an image path and the second has none.
        for (type in listOf(1, 2, 4, 3, 6)) {
            val questions = listOf(""","imagePath":"files/sum.png"""", "").map {
                Gson().fromJson("""{"id":1,"title":"q","questionType":$type,"answer":[{"answer":"a"}]$it}""", QueDetailRes::class.java)
            }
            val adapter = QuestionAnswerAdapter(context, ArrayList(questions))
            adapter.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {}
            })
            // One holder is created for the type and bound first to question 0 and then to
            // question 1, as a recycled view would be.
            val holder = adapter.createViewHolder(android.widget.FrameLayout(context), type)
            adapter.bindViewHolder(holder, 0)
            val answer = holder.itemView.findViewById<EditText?>(R.id.edtAnswer)
            answer?.setText("first")
            adapter.bindViewHolder(holder, 1)
            // For types whose page has no answer field, only the image is checked: the second
            // question has none, so imgQuestion is hidden.
            if (answer == null) {
                assertEquals(View.GONE, holder.itemView.findViewById<View>(R.id.imgQuestion).visibility)
                continue
            }
            // Rebinding clears the field, and text typed afterwards goes to the second question,
            // leaving the first question's answerComment at first.
            assertEquals("", answer.text.toString())
            answer.setText("second")
            assertEquals(listOf("first", "second"), questions.map { it.answer[0].answerComment })
        }
    }

    @Test
    fun eachTypeMarksAnswersItsWay() {
        signedInAs(PARENT)
        // Types 1 and 4 keep one mark: tapping another answer moves the mark, and tapping the
        // marked answer again clears it.
        for (type in listOf(1, 4)) {
            val (question, page) = page(type, false, true, false)
            tap(page, 0)
            tap(page, 1)
            assertEquals(listOf(false, true, false), question.marked())
            tap(page, 1)
            assertEquals(listOf(false, false, false), question.marked())
        }
        // Type 2 marks every answer that is tapped.
        val (multiple, page) = page(2, true, false, true)
        tap(page, 0)
        tap(page, 1)
        assertEquals(listOf(true, true, false), multiple.marked())
        val rows = page.findViewById<RecyclerView>(R.id.rvAnswer)
        val colours = (0..2).map { row(rows, it).findViewById<android.widget.TextView>(R.id.txtAnswer).currentTextColor }
        // Colours follow the marks: a tapped right answer gets ans_right, a tapped wrong one
        // ans_wrong, and the untapped right one stays text_color.
        assertEquals(listOf(R.color.ans_right, R.color.ans_wrong, R.color.text_color).map { ContextCompat.getColor(page.context, it) }, colours)

        val (sort, sortPage) = page(6, true)
        // Type 6 stores the typed text in answerComment without marking the answer.
        sortPage.findViewById<EditText>(R.id.edtAnswer).setText("a square")
        assertEquals("a square" to listOf(false), sort.answer[0].answerComment to sort.marked())
        val (blank, _) = page(3, true)
        // Type 3 marks nothing while the page is untouched.
        assertEquals(listOf(false), blank.marked())
    }
}
