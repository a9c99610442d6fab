/*
 * Drives AddQuestionActivity and its one CreateQuestionFragment under Robolectric as the signed-in
 * teacher. Each test types into the bound views and into the option rows of the fragment's
 * RecyclerView, then clicks Save and reads the stored question back through the app's IService.
 * open runs before every test, and option, save and refusal all act on the lateinit activity and
 * form it sets. A save counts as done once the activity is finishing, and the read-back expects
 * exactly one question for grade 2 and subject 1, so a test may save only once.
 */
package com.solvirix.scientificstudy.question

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import com.solvirix.scientificstudy.library.model.question.QuestionModel
import com.solvirix.scientificstudy.question.fragment.BSQuestionType
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment
import com.solvirix.scientificstudy.webservice.IService
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The question form on a new question: its types, options, colours, checks and save. */
class CreateQuestionTest : ServerTest() {
    private lateinit var activity: AddQuestionActivity
    private lateinit var form: CreateQuestionFragment

    @Before
    fun open() {
        signedInAs(TEACHER)
        // Grade 2 and subject 1 are what save() filters the read-back on, so changing either means
        // changing that filter too.
        userPref.masterGradeData = ClassModel(2, "Grade 2")
        userPref.masterSubjectData = DropDownModel(1, "Mathematics")
        activity = Robolectric.buildActivity(AddQuestionActivity::class.java).setup().get()
        form = activity.supportFragmentManager.fragments.filterIsInstance<CreateQuestionFragment>().single()
    }

    /**
     * The list is measured and laid out by hand first, because findViewHolderForAdapterPosition
     * only finds rows that are laid out, and a row just added by txtAdd is not yet; a position
     * with no row fails on the !!.
     */
    private fun option(position: Int, view: Int): View {
        form.binding.recyclerView.measure(0, 0)
        form.binding.recyclerView.layout(0, 0, 1000, 2000)
        return form.binding.recyclerView.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(view)
    }

    /** Saves, and reads the question back from the list of its grade and subject. */
    private fun save(): QuestionModel {
        activity.binding.txtSave.performClick()
        waitUntil("saved") { activity.isFinishing }
        // QuestionType is left empty, so the list is not narrowed by type; single() fails unless
        // exactly one question matches.
        val filter = """{"QuestionType":"","Grade":"2","SubjectId":"1"}"""
        return DataRepo(IService::class.java, activity).service.getAllQuestion(11, 1, 0, filter).execute().body()!!.data!!.single()
    }

    @Test
    fun createsAMultipleChoiceQuestion() {
        assertEquals("Multiple Choice", activity.binding.txtQuestionsType.text.toString())
        form.binding.edtQueTitle.setText("2 + 2?")
        (option(0, R.id.edtOption) as EditText).setText("3")
        form.binding.txtAdd.performClick()
        (option(1, R.id.edtOption) as EditText).setText("4")
        option(1, R.id.radioButton).performClick()
        val question = save()
        // A question saved from the Multiple Choice form comes back with questionType 1.
        assertEquals("2 + 2?" to 1, question.title to question.questionType)
        assertEquals(listOf("3" to false, "4" to true), question.options.map { it.name to it.isSelected })
    }

    @Test
    fun createsATrueFalseQuestionWithItsColours() {
        activity.binding.txtQuestionsType.performClick()
        waitUntil("question types") { activity.supportFragmentManager.fragments.any { it is BSQuestionType } }
        val types = activity.supportFragmentManager.fragments.filterIsInstance<BSQuestionType>().single()
        types.requireView().findViewById<ListView>(R.id.listQuestionType).performItemClick(null, 3, 3)
        assertEquals("True/False", activity.binding.txtQuestionsType.text.toString())
        assertEquals(View.VISIBLE to View.GONE, form.binding.lineTrueFalse.visibility to form.binding.relMultiChoice.visibility)

        form.binding.edtQueTitle.setText("The sun is a star")
        form.binding.rbFalse.performClick()
        form.binding.rbTrue.performClick()
        form.binding.imgCPForFalse.performClick()
        val swatches = ArrayList<View>()
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(swatches, "#1E88E5", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        swatches.single().performClick()
        // The Long literal 0xFF1E88E5 is 4280191205, past Int.MAX_VALUE, so toInt() wraps it to
        // the colour int -14776091.
        assertEquals(0xFF1E88E5.toInt(), form.falseColorCode)

        val options = save().options.map { Triple(it.name, it.isSelected, it.colorCode) }
        // True was given no colour in this test, so 0xFF43A047 is the one it carries without a
        // pick.
        assertEquals(listOf(Triple("True", true, 0xFF43A047.toInt()), Triple("False", false, 0xFF1E88E5.toInt())), options)
    }

    private fun refusal(): String {
        activity.binding.txtSave.performClick()
        // If a click shows no new dialog, this returns the message of an earlier one, since the
        // latest dialog is kept.
        return shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString()
    }

    @Test
    fun optionRulesAndRefusals() {
        assertEquals("Required question title", refusal())
        form.binding.edtQueTitle.setText("Pick")
        assertEquals("Required options", refusal())

        (option(0, R.id.edtOption) as EditText).setText("a")
        // With only one row, imgOption empties its text rather than removing the row.
        option(0, R.id.imgOption).performClick()
        assertEquals(listOf(""), form.optionAdapter.list.map { it.name })

        form.binding.txtAdd.performClick()
        option(0, R.id.radioButton).performClick()
        // Under Multiple Choice, picking row 1 unpicks row 0, leaving one answer.
        option(1, R.id.radioButton).performClick()
        assertEquals(listOf(false, true), form.optionAdapter.list.map { it.isSelected })

        // The click that follows is checked at once, so this relies on the form taking the event
        // before post returns.
        EventBus.getDefault().post(QuestionTypeEvent(2, "Multiple Selection"))
        option(0, R.id.radioButton).performClick()
        assertEquals(listOf(true, true), form.optionAdapter.list.map { it.isSelected })

        option(0, R.id.imgOption).performClick()
        // With two rows, imgOption on row 0 removes that row, leaving only the picked row 1.
        assertEquals(listOf(true), form.optionAdapter.list.map { it.isSelected })
    }
}
