/*
 * Drives EditClassActivity through Robolectric in its read-only and edit modes, checking what each
 * mode shows and what a save leaves on the server. Each test signs in as TEACHER and fetches the
 * listed class through DataRepo's service. It serialises that class with Gson into the DATA extra
 * and sets IS_EDIT before building the activity, so the screen starts from the record the server
 * reports. Saves answer later, so the tests wait on a toast or on the activity finishing, then
 * read the class back with listedClass to see whether the change was kept.
 */
package com.solvirix.scientificstudy.classroom

import android.app.Activity
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.IService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** A scheduled class of the classroom page, viewed and edited. */
class EditClassTest : ServerTest() {

    /** The teacher's class 3-A as todaysclass lists it. */
    private fun listedClass(): TodayClassesModel =
        DataRepo(IService::class.java, RuntimeEnvironment.getApplication()).service
            .getTodayClasses(1, 3, 0, 1, 1)!!.execute().body()!!.data!!.single()

    private fun open(isEdit: Boolean): EditClassActivity {
        // Signing in comes first so that the activity is built for a teacher.
        signedInAs(TEACHER)
        val intent = Intent(RuntimeEnvironment.getApplication(), EditClassActivity::class.java)
            .putExtra(EditClassActivity.DATA, Gson().toJson(listedClass()))
            .putExtra(EditClassActivity.IS_EDIT, isEdit)
        // setup() takes the activity through create, start and resume, so the binding is filled in
        // before the test reads it.
        return Robolectric.buildActivity(EditClassActivity::class.java, intent).setup().get()
    }

    @Test
    fun viewModeShowsTheClassReadOnly() {
        val activity = open(false)
        val screen = activity.mViewBinding
        assertEquals("Class Details", activity.supportActionBar!!.title)
        assertEquals("10-Mar-2025", screen.edtStartDate.text.toString())
        assertEquals("https://meet.example.org/math-3a", screen.edtVideoLink.text.toString())
        assertEquals(View.GONE, screen.saveBtn.visibility)
        // In view mode every field is made non-focusable, so none of them can be typed into.
        for (field in listOf(screen.edtStartDate, screen.edtVideoLink, screen.descEd)) assertFalse(field.isFocusable)
        screen.edtStartTime.performClick()
        // No dialog at all shows that the start-time field ignores taps when the screen is not in
        // edit mode.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun badLinkAndRefusedEditKeepTheScreen() {
        val activity = open(true)
        val screen = activity.mViewBinding
        // A link without a scheme fails on screen before any request is sent, so the error is set
        // at once after the click, with no waiting.
        screen.edtVideoLink.setText("abc")
        screen.saveBtn.performClick()
        assertEquals("Please enter correct video conferencing link", screen.tvVideoLink.error)

        screen.edtVideoLink.setText("https://meet.example.org/new")
        // The link is corrected first so the save gets past that check; the free-text date then
        // leads to a refusal toast, which is awaited because it can arrive after the click.
        screen.edtStartDate.setText("next week")
        screen.saveBtn.performClick()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "Please enter a valid start date" }
        // After a refusal the screen stays open and the server still holds the old link.
        assertFalse(activity.isFinishing)
        assertEquals("https://meet.example.org/math-3a", listedClass().videoConferencingLink)
    }

    @Test
    fun goodEditIsSavedAndListed() {
        val activity = open(true)
        val screen = activity.mViewBinding
        assertEquals("Edit Class", activity.supportActionBar!!.title)
        screen.edtStartTime.performClick()
        val picker = ShadowDialog.getLatestDialog() as TimePickerDialog
        picker.updateTime(14, 5)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The picker's result is posted to the main looper, so the looper is idled before the
        // field is read; 14:05 then shows in 12-hour form as 02:05 PM.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("02:05 PM", screen.edtStartTime.text.toString())
        screen.edtVideoLink.setText("https://meet.example.org/new")
        screen.saveBtn.performClick()

        // The activity finishes only once the save succeeds, and it leaves RESULT_OK for its
        // caller.
        waitUntil("saved") { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("Success", ShadowToast.getTextOfLatestToast())
        val listed = listedClass()
        assertEquals("02:05 PM", listed.startTime)
        assertEquals("https://meet.example.org/new", listed.videoConferencingLink)
        // The date shown as 10-Mar-2025 is kept by the server as 10-03-2025, unchanged by the
        // edit.
        assertEquals("10-03-2025", listed.startDateString)
    }
}
