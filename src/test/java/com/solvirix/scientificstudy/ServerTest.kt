/*
 * Each test gets a new SchoolServer on port 0, so the system picks a free port. Its url goes into
 * the property DataRepo reads before any activity is built, and after the test the property is
 * cleared and the server stopped. Subclasses set up userPref with schoolStored or signedInAs, then
 * wait for server-driven results with waitUntil.
 */
package com.solvirix.scientificstudy

import android.os.Looper
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.SchoolModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import schoolserver.SchoolServer
import java.time.Duration

/**
 * Runs each test against the stand-in school server, started in-process on a free port and set
 * as the app's school.server.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerTest {
    protected lateinit var server: SchoolServer
    /**
     * Looked up on each read from the running test's Robolectric application.
     */
    protected val userPref: UserPreference get() = UserPreference.getInstance(RuntimeEnvironment.getApplication())

    @Before
    fun startServer() {
        server = SchoolServer(0)
        System.setProperty(DataRepo.SERVER_PROPERTY, server.url)
    }

    @After
    fun stopServer() {
        System.clearProperty(DataRepo.SERVER_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until condition holds: the server's answers come from other threads. */
    protected fun waitUntil(what: String, condition: () -> Boolean) {
        // The ten-second deadline is in real time, not in the looper's paused clock.
        val deadline = System.nanoTime() + Duration.ofSeconds(10).toNanos()
        while (true) {
            // Each round advances the main looper's clock by 16 ms and runs whatever is due, such
            // as delayed posts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            // The condition is checked before the deadline, so a condition that holds on the last
            // round still passes.
            if (System.nanoTime() > deadline) throw AssertionError("timed out waiting for $what")
            // A real sleep gives the server threads time to answer.
            Thread.sleep(10)
        }
    }

    /** Keeps the seed's school, as the key screen does. */
    protected fun schoolStored() {
        userPref.schoolData = Gson().fromJson("""{"schoolId":1,"subDomain":"greenfield"}""", SchoolModel::class.java)
    }

    /** Keeps the school and one of its users, as the sign-in screens do. */
    protected fun signedInAs(userJson: String) {
        schoolStored()
        userPref.userData = Gson().fromJson(userJson, UserModel::class.java)
    }

    companion object {
        /**
         * All three share schoolId 1 with schoolStored; tests use ADMIN where the server refuses,
         * as for grades and messages.
         */
        const val TEACHER = """{"userId":11,"schoolId":1,"studentId":0,"academicyearId":1,"roleTitle":"Teacher","businessType":1,"classId":3}"""
        const val PARENT = """{"userId":12,"schoolId":1,"studentId":21,"academicyearId":1,"roleTitle":"Parent","businessType":1,"classId":3}"""
        const val ADMIN = """{"userId":13,"schoolId":1,"studentId":0,"academicyearId":1,"roleTitle":"Admin","businessType":2,"classId":0}"""
    }
}
