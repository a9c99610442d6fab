/*
 * Tests AddMaterialActivity and EditMaterialActivity end to end against the seeded server. open
 * signs in as the teacher with grade 1 mathematics before building the activity. The extension
 * helpers work the form's attachment menu: addLink types into the link dialog of the chosen entry,
 * and record grants the microphone permission and presses then releases recordView. After each
 * save the test waits for the activity to finish. It then reads the material back through service
 * and material, so the checks are made on what the server stored.
 */
package com.solvirix.scientificstudy.material

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.databinding.FragmentLearningMaterialBinding
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.material
import com.solvirix.scientificstudy.library.LibraryScreens.pickMenu
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.library.LibraryScreens.service
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment
import com.solvirix.scientificstudy.material.fragment.edit.EditLearningMaterialFragment
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.io.File

/** The add and edit forms of a learning material, against the folder "Fractions" of the seed. */
class MaterialFormTest : ServerTest() {

    /**
     * The sign-in and grade choice happen before the activity is built, so its first load already
     * sees them.
     */
    private fun <T : AppCompatActivity> open(type: Class<T>, intent: Intent): T {
        signedInAs(TEACHER)
        gradeOneMathematics(userPref)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun FragmentLearningMaterialBinding.addLink(link: String, menu: String = "Link") {
        // Opens the attachment menu, picks the entry by its title, then confirms with imgDone,
        // which adds the link to the form's media.
        txtAttachment.performClick()
        pickMenu(menu)
        edtVideoLink.setText(link)
        imgDone.performClick()
    }

    /** Holds the record button a moment and lets it go, as a user records a clip. */
    private fun FragmentLearningMaterialBinding.record() {
        // The permission is granted on the application's shadow before the menu is opened, since
        // the recorder needs RECORD_AUDIO.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        txtAttachment.performClick()
        pickMenu("Audio")
        // The release comes 20 ms after the press, both in event time and in real time through the
        // sleep, so this is a held press rather than a tap of zero length.
        recordView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        Thread.sleep(20)
        recordView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    /**
     * Keeps the urls of media type 7 and drops repeats, so two entries that share one path count
     * as one.
     */
    private fun audioPaths(items: List<MaterialMediaModel>) = items.filter { it.mediaType == 7 }.map { it.mediaUrl }.distinct()

    @Test
    fun newMaterialIsSavedWithTopicLinkAndDocument() {
        val screen = open(AddMaterialActivity::class.java, Intent().putExtra("ARG_FOLDER_ID", "1"))
        val form = screen.supportFragmentManager.fragments.filterIsInstance<LearningMaterialFragment>().single().binding
        screen.findViewById<View>(R.id.txtSave).performClick()
        // A save without a title is stopped by this alert before any request is made.
        assertEquals("Required material title", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        form.edtQueTitle.setText("Thirds")
        form.edtTopic.performClick()
        waitUntil("topics") { screen.supportFragmentManager.fragments.any { it is BSTopicListFragment } }
        val topics = screen.supportFragmentManager.fragments.filterIsInstance<BSTopicListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.rvTopic)
        // The seed has two topics, and row 0 is Fractions.
        waitUntil("topic rows") { topics.adapter!!.itemCount == 2 }
        row(topics, 0).performClick()
        waitUntil("topic picked") { form.edtTopic.text.toString() == "Fractions" }

        form.addLink(server.url + "files/thirds")
        form.txtAttachment.performClick()
        pickMenu("Document")
        val document = File(screen.cacheDir, "thirds.pdf").apply { writeText("one of three") }
        // The document picker is answered by feeding its own intent back with RESULT_OK and a file
        // Uri, as the picker would return it.
        shadowOf(screen).receiveResult(shadowOf(screen).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(document)))
        // The form now holds two attachments: the link and the document.
        assertEquals(2, form.recyclerView.adapter!!.itemCount)
        screen.findViewById<View>(R.id.txtSave).performClick()
        waitUntil("saved and closed") { screen.isFinishing }

        // Reads the first folder's items; single finds the new material by its title and fails if
        // that title appears twice.
        val items = service().getLearningItemCount(1, 11, 0, 1, 1).execute().body()!!.data!!.folderList!![0].lerningItem
        val saved = material(items.single { it.title == "Thirds" }.id).data
        assertEquals("Fractions", saved.eLearningTopicTitle)
        assertEquals(listOf(1, 3), saved.itemAttachment.map { it.attachmentType })
        // The stored path is relative to the server root, so the api/ suffix is removed from the
        // base url before joining. Fetching the file proves the upload arrived intact.
        val stored = server.url.removeSuffix("api/") + saved.itemAttachment[1].phicalPath
        assertEquals("one of three", OkHttpClient().newCall(Request.Builder().url(stored).build()).execute().body!!.string())
    }

    @Test
    fun newMaterialKeepsItsVideoLinkAndEachRecording() {
        val screen = open(AddMaterialActivity::class.java, Intent().putExtra("ARG_FOLDER_ID", "1"))
        val form = screen.supportFragmentManager.fragments.filterIsInstance<LearningMaterialFragment>().single()
        form.binding.edtQueTitle.setText("Thirds")
        form.binding.addLink(server.url + "files/thirds", "Video link")
        form.binding.record()
        form.binding.record()
        // Two distinct paths show that each recording got its own file.
        assertEquals(2, audioPaths(form.materialMediaItem).size)
        screen.findViewById<View>(R.id.txtSave).performClick()
        waitUntil("saved and closed") { screen.isFinishing }
        val items = service().getLearningItemCount(1, 11, 0, 1, 1).execute().body()!!.data!!.folderList!![0].lerningItem
        // One attachment per added entry: the video link and both recordings.
        assertEquals(listOf(2, 7, 7), material(items.single { it.title == "Thirds" }.id).data.itemAttachment.map { it.attachmentType })
    }

    @Test
    fun materialIsLoadedEditedAndSaved() {
        // The item arrives as JSON in the intent, and the form loads the full material by its id.
        val item = """{"id":1,"title":"Halves and quarters","eLearningOriginalFolderId":1}"""
        val screen = open(EditMaterialActivity::class.java,
            Intent().putExtra("IS_EDIT", true).putExtra("EXT_MATERIAL_ITEM_DATA", item))
        val form = screen.supportFragmentManager.fragments.filterIsInstance<EditLearningMaterialFragment>().single().binding
        // The seeded material has a single attachment, halves.pdf.
        waitUntil("loaded") { form.recyclerView.adapter!!.itemCount == 1 }
        assertEquals("Fractions", form.edtTopic.text.toString())
        assertEquals("halves.pdf", row(form.recyclerView, 0).findViewById<TextView>(R.id.txtMediaLink).text.toString())

        row(form.recyclerView, 0).findViewById<View>(R.id.imgDeleteImage).performClick()
        waitUntil("attachment deleted") { form.recyclerView.adapter!!.itemCount == 0 }
        // Removing an attachment is sent to the server right away, before any save.
        assertEquals(0, material(1).data.itemAttachment.size)

        form.edtQueTitle.setText("Halves")
        form.addLink(server.url + "files/halves")
        screen.findViewById<View>(R.id.txtSave).performClick()
        waitUntil("saved and closed") { screen.isFinishing }
        val saved = material(1).data
        assertEquals("Halves", saved.title)
        // Only the new link remains, because the seeded document was removed earlier.
        assertEquals(listOf(server.url + "files/halves"), saved.itemAttachment.map { it.attachment })
    }

    @Test
    fun editedMaterialKeepsEachRecordingAndFetchesItBack() {
        val intent = Intent().putExtra("IS_EDIT", true).putExtra("EXT_MATERIAL_ITEM_DATA", """{"id":1}""")
        val screen = open(EditMaterialActivity::class.java, intent)
        val form = screen.supportFragmentManager.fragments.filterIsInstance<EditLearningMaterialFragment>().single()
        waitUntil("loaded") { form.materialMediaItem.size == 1 }
        form.binding.addLink(server.url + "files/halves", "Video link")
        form.binding.record()
        form.binding.record()
        assertEquals(2, audioPaths(form.materialMediaItem).size)
        screen.findViewById<View>(R.id.txtSave).performClick()
        waitUntil("saved and closed") { screen.isFinishing }
        // The seeded attachment comes first, followed by the new ones in the order they were
        // added.
        assertEquals(listOf(3, 2, 7, 7), material(1).data.itemAttachment.map { it.attachmentType })

        // A second activity with the same intent shows what a fresh load from the server returns.
        val list = Robolectric.buildActivity(EditMaterialActivity::class.java, intent).setup().get().supportFragmentManager
            .fragments.filterIsInstance<EditLearningMaterialFragment>().single().binding.recyclerView
        waitUntil("reloaded") { list.adapter!!.itemCount == 4 }
        // Position 2 holds the first recording.
        val audio = row(list, 2)
        audio.findViewById<View>(R.id.audioDownload).performClick()
        // The progress bar is shown while the recording downloads; once it hides, the download
        // button is expected back.
        waitUntil("fetched") { audio.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        assertEquals(View.VISIBLE, audio.findViewById<View>(R.id.audioDownload).visibility)
    }

    @Test
    fun leavingBeforeTheSaveIsAnsweredIsSafe() {
        signedInAs(TEACHER)
        gradeOneMathematics(userPref)
        // Built directly rather than through open, so one sign-in covers both activities.
        val add = Robolectric.buildActivity(AddMaterialActivity::class.java, Intent().putExtra("ARG_FOLDER_ID", "1")).setup()
        val addForm = add.get().supportFragmentManager.fragments.filterIsInstance<LearningMaterialFragment>().single().binding
        addForm.edtQueTitle.setText("Thirds")
        val edit = Robolectric.buildActivity(EditMaterialActivity::class.java,
            Intent().putExtra("IS_EDIT", true).putExtra("EXT_MATERIAL_ITEM_DATA", """{"id":1}""")).setup()
        val editForm = edit.get().supportFragmentManager.fragments.filterIsInstance<EditLearningMaterialFragment>().single().binding
        waitUntil("loaded") { editForm.edtQueTitle.text.toString() == "Halves and quarters" }
        editForm.edtQueTitle.setText("Halves")
        for (screen in listOf(add, edit)) {
            // Each save is clicked and its activity destroyed at once, so both answers arrive
            // after the screens are gone.
            screen.get().findViewById<View>(R.id.txtSave).performClick()
            screen.pause().stop().destroy()
        }
        // The bindings still hold their views, so the wait can observe both progress bars being
        // hidden.
        waitUntil("answered") { addForm.progressBar.visibility == View.GONE && editForm.progressBar.visibility == View.GONE }
        // The edit reached the server even though its screen had already been destroyed.
        assertEquals("Halves", material(1).data.title)
    }

    @Test
    fun materialOpensReadOnlyWithoutEdit() {
        val screen = open(EditMaterialActivity::class.java, Intent().putExtra("EXT_MATERIAL_ITEM_DATA", """{"id":1}"""))
        // Without IS_EDIT, the save button is hidden and the header shows the read-only title.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.txtSave).visibility)
        assertEquals("Learning material", screen.findViewById<TextView>(R.id.txtHeader).text.toString())
    }
}
