/*
 * start builds and resumes an activity, passing an intent only when one is given. nextStarted pops
 * the next intent the activity launched from Robolectric's record, so each intent is read once and
 * null means nothing was started. The tests follow the way in: role picker, school key, then
 * sign-in, each checked first on the device and then by the server. The last tests cover the main
 * screen for a stored user.
 */
package com.solvirix.scientificstudy.Login.activity

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The way in: role picker, school key and sign-in, to the main screen. */
class EntryTest : ServerTest() {

    private fun <T : AppCompatActivity> start(type: Class<T>, intent: Intent? = null): T =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup().get()

    private fun AppCompatActivity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun rolePickerAsksForTheKeyUntilASchoolIsStored() {
        val picker = start(AuthActivity::class.java)
        picker.findViewById<android.view.View>(R.id.txtAsAdmin).performClick()
        // With no school stored, the admin choice launches nothing.
        assertNull(picker.nextStarted())

        picker.findViewById<android.view.View>(R.id.txtAsTeacher).performClick()
        val enterKey = picker.nextStarted()!!
        assertEquals(EnterSchoolKeyActivity::class.java.name, enterKey.component!!.className)
        assertEquals("", enterKey.getStringExtra("schoolKey"))
        // The default of true makes this pass only when isPaidApp is present and false.
        assertFalse(enterKey.getBooleanExtra("isPaidApp", true))

        // Once a school is stored, the parent choice skips the key screen and goes straight to
        // sign-in.
        schoolStored()
        picker.findViewById<android.view.View>(R.id.txtAsParent).performClick()
        assertEquals(LoginActivity::class.java.name, picker.nextStarted()!!.component!!.className)
    }

    @Test
    fun schoolKeyIsCheckedByTheServerAndKept() {
        val screen = start(EnterSchoolKeyActivity::class.java, Intent().putExtra("schoolKey", ""))
        val key = screen.findViewById<EditText>(R.id.edtSchoolKey)
        val submit = screen.findViewById<Button>(R.id.btnSubmit)

        // An empty key is caught at once: the error is set with no waiting.
        submit.performClick()
        assertEquals("Please enter the school key", key.error)

        key.setText("nokey")
        submit.performClick()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "Invalid school key" }
        // A refused key leaves no school stored and starts no screen.
        assertFalse(userPref.isSchoolKeyAvailable())
        assertNull(screen.nextStarted())

        key.setText("greenfield")
        submit.performClick()
        waitUntil("login") { screen.nextStarted()?.component?.className == LoginActivity::class.java.name }
        // The accepted key stores the school with subDomain greenfield, the same school that
        // schoolStored writes.
        assertEquals("greenfield", userPref.schoolData.subDomain)
    }

    @Test
    fun signInIsCheckedByTheServerAndOpensTheMainScreen() {
        schoolStored()
        val screen = start(LoginActivity::class.java)
        val userName = screen.findViewById<EditText>(R.id.edtUserName)
        val password = screen.findViewById<EditText>(R.id.edtPassword)
        val login = screen.findViewById<Button>(R.id.btnLogin)

        // Checks run in field order: the user name first, then the password once a name is set.
        login.performClick()
        assertEquals("Please enter the user name", userName.error)
        userName.setText("teacher")
        login.performClick()
        assertEquals("Please enter the password", password.error)

        password.setText("wrong")
        login.performClick()
        waitUntil("refusal") { ShadowToast.getTextOfLatestToast() == "Invalid user name or password" }
        // A refused sign-in stores no user.
        assertNull(userPref.userData)

        password.setText("teacher123")
        login.performClick()
        waitUntil("main screen") { screen.nextStarted()?.component?.className == MainActivity::class.java.name }
        assertEquals("Teacher", userPref.userData.roleTitle)
        // The stored user matches the TEACHER constant's role and its userId of 11.
        assertEquals(11, userPref.userData.userId)
    }

    @Test
    fun mainScreenOpensForTheStoredUser() {
        signedInAs(TEACHER)
        val main = start(MainActivity::class.java)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        val titles = (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        assertEquals(listOf("Classroom", "Folders", "Questions", "Collections", "Messages"), titles)
        // With no master grade stored, the grade label shows its prompt.
        assertEquals("Select grade", main.findViewById<android.widget.TextView>(R.id.txtGrade).text.toString())
    }

    @Test
    fun mainScreenPageMovesWhenPickedWithAnimation() {
        signedInAs(TEACHER)
        val pager = start(MainActivity::class.java).findViewById<ViewPager>(R.id.viewPager)
        // A smooth scroll that finishes when scrollX reaches two page widths; with pages 480
        // pixels wide, that is 960.
        pager.setCurrentItem(2, true)
        // Each frame drawn moves the page on, as the screen's redraws do.
        waitUntil("third page") { (pager.parent as android.view.View).draw(android.graphics.Canvas()); pager.scrollX == 2 * pager.width }
    }
}
