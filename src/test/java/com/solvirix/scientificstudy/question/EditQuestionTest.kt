/*
 * Opens EditQuestionActivity under Robolectric as the signed-in teacher, with an intent carrying
 * the IS_EDIT flag and a question id, and waits until the form shows the question's title before
 * checking anything. Question 501 opens editable, is retitled, saved and read back from the
 * service; question 502 opens with IS_EDIT false and must stay read-only and refuse a save.
 */
package com.solvirix.scientificstudy.question

import android.content.Intent
import android.view.View
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment
import com.solvirix.scientificstudy.webservice.IService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The question form on a saved question: edited by its maker, only viewed otherwise. */
class EditQuestionTest : ServerTest() {
    private lateinit var activity: EditQuestionActivity
    private lateinit var form: CreateQuestionFragment

    /**
     * Both tests must call this first to set the lateinit activity and form; a question with an
     * empty title would never satisfy the wait.
     */
    private fun open(isEdit: Boolean, questionId: String) {
        signedInAs(TEACHER)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditQuestionActivity::class.java)
            .putExtra("IS_EDIT", isEdit).putExtra(Constants.EXTRA_SELECTED_QUE_ID, questionId)
        activity = Robolectric.buildActivity(EditQuestionActivity::class.java, intent).setup().get()
        form = activity.supportFragmentManager.fragments.filterIsInstance<CreateQuestionFragment>().single()
        waitUntil("question") { form.binding.edtQueTitle.text!!.isNotEmpty() }
    }

    @Test
    fun editsOwnQuestion() {
        open(true, "501")
        assertEquals("Multiple Choice", activity.binding.txtQuestionsType.text.toString())
        assertEquals(listOf("54", "56"), form.optionAdapter.list.map { it.name })
        form.binding.edtQueTitle.setText("What is 8 x 7?")
        activity.binding.txtSave.performClick()
        waitUntil("saved") { activity.isFinishing }

        // Read from the service rather than the form, so the check sees what was stored.
        val question = DataRepo(IService::class.java, activity).service.getQuestionDetails("11", "1", "0", "501").execute().body()!!.data!!
        // The grade, 1, and the creation date survive an edit of the title alone; the grade is
        // compared as text through the string template.
        assertEquals(listOf("What is 8 x 7?", "1", "02 Dec 2024"), listOf(question.title, "${question.grade}", question.createdOnString))
        assertEquals(listOf("54" to false, "56" to true), question.options.map { it.name to it.isSelected })
    }

    @Test
    fun showsOthersQuestionReadOnlyAndRefusesItsEdit() {
        open(false, "502")
        assertEquals(View.GONE to View.VISIBLE, activity.binding.txtSave.visibility to form.binding.blankView.visibility)
        assertEquals(true to false, form.binding.rbTrue.isChecked to form.binding.rbFalse.isChecked)

        // performClick runs even on the hidden Save, so the refusal path can still be checked.
        activity.binding.txtSave.performClick()
        // Waited for rather than checked at once, so the toast may come after the click returns.
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "You can not edit this question" }
        assertFalse(activity.isFinishing)
    }
}
