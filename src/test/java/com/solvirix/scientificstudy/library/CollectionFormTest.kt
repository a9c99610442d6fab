/*
 * Runs CreateQueCollectionActivity as a teacher with grade 1 Mathematics chosen. A new collection
 * passes each of the form's checks before it saves, then gets a question through the type sheet
 * and AddEditCollQueActivity. An existing collection opens with its questions, and one of them is
 * edited. The spinner shadow is replaced by AbsSpinnerAsOnDevice so that a selection reaches the
 * form as it would on a device. Checks made on screen appear as alert dialogs, read through
 * message, while server answers come back as toasts and are awaited.
 */
package com.solvirix.scientificstudy.library

import android.app.AlertDialog
import android.content.Intent
import android.widget.ListView
import android.widget.TextView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.pickMenu
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.library.LibraryScreens.service
import com.solvirix.scientificstudy.library.fragm.AddCollectionQueFr
import com.solvirix.scientificstudy.library.fragm.BSCollectionQuestionType
import com.solvirix.scientificstudy.library.fragm.EditCollectionQueFr
import com.solvirix.scientificstudy.question.fragment.BSQuestionType
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The collection form: saving a collection, and adding and editing its questions. */
@Config(shadows = [AbsSpinnerAsOnDevice::class])
class CollectionFormTest : ServerTest() {

    /**
     * Runs before each test, so every form opens with a signed-in teacher and a chosen library.
     */
    @Before
    fun signIn() {
        signedInAs(TEACHER)
        gradeOneMathematics(userPref)
    }

    /**
     * Text of the alert dialog shown last; each refused step shows a new one.
     */
    private fun message() = shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString()

    /**
     * Reads the title shown in each question row, which sits in the txtTime view.
     */
    private fun questionTitles(form: CreateQueCollectionActivity) = (0 until form.mViewBinding.rvQuestion.adapter!!.itemCount)
        .map { row(form.mViewBinding.rvQuestion, it).findViewById<TextView>(R.id.txtTime).text.toString() }

    @Test
    fun createsACollectionThenAddsAQuestion() {
        val form = Robolectric.buildActivity(CreateQueCollectionActivity::class.java).setup().get()
        val binding = form.mViewBinding
        // The three share modes load asynchronously, so the spinner is filled before anything is
        // saved.
        waitUntil("share modes") { binding.spShareMode.adapter.count == 3 }
        // Adding a question before the collection exists is refused.
        binding.btnAddCollection.performClick()
        assertEquals("Please save the collection first then you can add questions.", message())
        binding.txtSave.performClick()
        assertEquals("Required collection title.", message())
        binding.edtTitle.setText("Shapes")
        binding.edtDescription.setText("Sides and corners")
        binding.txtSave.performClick()
        assertEquals("Please select visible to.", message())
        binding.spShareMode.setSelection(2)
        // A share mode must be chosen; the wait lets the selection settle through the spinner's
        // layout.
        waitUntil("selection") { binding.spShareMode.selectedItemPosition == 2 }
        // A blank description passes the form's own checks but the server refuses it, and the
        // collection still counts as unsaved.
        binding.edtDescription.setText(" ")
        binding.txtSave.performClick()
        waitUntil("refused") { ShadowToast.getTextOfLatestToast() == "Required collection title and description" }
        binding.btnAddCollection.performClick()
        assertEquals("Please save the collection first then you can add questions.", message())
        binding.edtDescription.setText("Sides and corners")
        binding.txtSave.performClick()
        waitUntil("saved") { ShadowToast.getTextOfLatestToast() == "Collection created" }

        // Only after the Collection created toast does adding a question open the type sheet.
        binding.btnAddCollection.performClick()
        waitUntil("question types") { form.supportFragmentManager.fragments.any { it is BSCollectionQuestionType && it.isResumed } }
        val types = form.supportFragmentManager.fragments.filterIsInstance<BSCollectionQuestionType>().single()
        // The fourth entry in the type list starts the editor with questionType 4, which it shows
        // as True/False.
        types.requireView().findViewById<ListView>(R.id.listQuestionType).performItemClick(null, 3, 3)
        val add = shadowOf(form).nextStartedActivity
        assertEquals(4, add.getParcelableExtra<CollectionQuestionTypeEvent>("QUE_TYPE")!!.questionType)
        // The new collection's id travels in the intent and is used at the end to read its
        // questions from the server.
        val collectionId = add.getStringExtra("COLLECTION_ID")!!

        val editorScreen = Robolectric.buildActivity(AddEditCollQueActivity::class.java, add).setup()
        editorScreen.get().supportFragmentManager.fragments.filterIsInstance<AddCollectionQueFr>().single()
            .binding.edtQueTitle.setText("A square has four sides")
        // turning the device keeps what was typed
        val editor = editorScreen.recreate().get()
        // The fragment is looked up again because recreate replaced the one that was typed into.
        val question = editor.supportFragmentManager.fragments.filterIsInstance<AddCollectionQueFr>().single()
        assertEquals("True/False", editor.mViewBinding.txtQuestionsType.text.toString())
        assertEquals("A square has four sides", question.binding.edtQueTitle.text.toString())
        question.binding.rbTrue.performClick()
        editor.mViewBinding.txtSave.performClick()
        waitUntil("question saved") { editor.isFinishing }
        // The form reloads its list once the editor closes.
        waitUntil("list reloaded") { binding.rvQuestion.adapter!!.itemCount == 1 }
        assertEquals(listOf("A square has four sides"), questionTitles(form))
        val saved = service().getQuestionsFromCollection("11", collectionId).execute().body()!!.data!!.single()
        // A True/False question is kept as two answers, with True correct because rbTrue was
        // chosen.
        assertEquals(listOf("True" to true, "False" to false), saved.answer.map { it.answer to it.isCorrect })
    }

    @Test
    fun editsAQuestionOfTheCollection() {
        // The teacher's one saved collection is fetched and passed in as JSON, so the form opens
        // in its editing state.
        val collection = service().getAllQuestionCollection(11, 1, 0, 1, 1).execute().body()!!.data!!.single()
        val open = Intent(RuntimeEnvironment.getApplication(), CreateQueCollectionActivity::class.java)
            .putExtra("ARG_COLLECTION_DETAIL", Gson().toJson(collection))
        val form = Robolectric.buildActivity(CreateQueCollectionActivity::class.java, open).setup().get()
        assertEquals("Times and numbers", form.mViewBinding.edtTitle.text.toString())
        // The saved share mode is selected once the modes have loaded.
        waitUntil("share modes") { form.mViewBinding.spShareMode.selectedItemPosition == 2 }
        waitUntil("questions") { form.mViewBinding.rvQuestion.adapter!!.itemCount == 2 }
        form.mViewBinding.imgSetting.performClick()
        pickMenu("Add video")
        // Add video in the settings menu starts YoutubeVideoActivity.
        assertEquals(YoutubeVideoActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)

        row(form.mViewBinding.rvQuestion, 0).performClick()
        val edit = shadowOf(form).nextStartedActivity
        // Tapping a row opens the editor in edit mode with that question's id.
        assertEquals(true to "501", edit.getBooleanExtra("IS_EDIT", false) to edit.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID))
        val editor = Robolectric.buildActivity(AddEditCollQueActivity::class.java, edit).setup().get()
        val question = editor.supportFragmentManager.fragments.filterIsInstance<EditCollectionQueFr>().single()
        waitUntil("question") { question.binding.edtQueTitle.text.toString() == "What is 7 x 8?" }
        editor.mViewBinding.txtQuestionsType.performClick()
        // In edit mode, tapping the question type opens no type sheet, so the type cannot be
        // changed.
        assertEquals(false, editor.supportFragmentManager.fragments.any { it is BSQuestionType })
        question.binding.edtQueTitle.setText("What is 8 x 7?")
        editor.mViewBinding.txtSave.performClick()
        waitUntil("question saved") { editor.isFinishing }
        // The titles are sorted so the check does not depend on the order of the reloaded list.
        waitUntil("list reloaded") { questionTitles(form).sorted() == listOf("What is 8 x 7?", "Zero is an even number") }
    }
}
