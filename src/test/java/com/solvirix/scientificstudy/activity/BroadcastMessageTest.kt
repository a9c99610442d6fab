/*
 * openMessages selects the Messages tab by its text and waits for the page's fragment. rows then
 * waits for three messages and lays the list out so all three holders exist. The tests check which
 * parts of each kind of message show, how a download link is opened, and the empty state.
 */
package com.solvirix.scientificstudy.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.activity.model.BroadcastMessageRes
import com.solvirix.scientificstudy.activity.viewHolder.VHBroadcastMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Messages page of the main screen: the signed-in user's broadcast messages. */
class BroadcastMessageTest : ServerTest() {

    private fun openMessages(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab is found by its text; first throws if no tab has it.
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Messages" }.select()
        waitUntil("messages page") { main.supportFragmentManager.fragments.any { it is BroadcastMessageFragment } }
        return main to main.supportFragmentManager.fragments.filterIsInstance<BroadcastMessageFragment>().single().requireView()
    }

    private fun rows(page: View): List<VHBroadcastMessage> {
        val list = page.findViewById<RecyclerView>(R.id.rvMessage)
        waitUntil("messages") { list.adapter!!.itemCount == 3 }
        list.measure(0, 0)
        // 5000 pixels tall so all three rows are laid out; a shorter list could leave a holder
        // null and fail the cast.
        list.layout(0, 0, 1000, 5000)
        return (0 until 3).map { list.findViewHolderForAdapterPosition(it) as VHBroadcastMessage }
    }

    @Test
    fun messagesShowWithAndWithoutAttachments() {
        signedInAs(TEACHER)
        val holders = rows(openMessages().second)
        // Rows come in server order: text only, with an image, and with a document.
        val (plain, image, document) = holders.map { it.binding }

        assertEquals(listOf("School reopens", "Classes start again on Monday.", "- Principal, 02/06/2025"),
            listOf(plain.txtDis, plain.txtSubheader, plain.txtLink).map { it.text.toString() })
        assertEquals(listOf(View.GONE, View.GONE), listOf(plain.imgQuestion, plain.rvMessageMedia).map { it.visibility })
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(image.imgQuestion, image.rvMessageMedia).map { it.visibility })
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE),
            listOf(document.txtSubheader, document.imgQuestion, document.rvMessageMedia).map { it.visibility })
        assertEquals("Download Attachment", document.rvMessageMedia.text.toString())

        // Rebinding with only a title hides txtLink, which the first row showed.
        holders[0].bindViewHolder(BroadcastMessageRes().apply { title = "Note" })
        assertEquals(View.GONE, plain.txtLink.visibility)
    }

    @Test
    fun downloadOpensTheAttachmentOrSaysNothingCan() {
        signedInAs(TEACHER)
        val (main, page) = openMessages()
        val download = rows(page)[2].binding.rvMessageMedia

        // With checkActivities on, Robolectric throws for an intent that no activity resolves, and
        // the app answers with this toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        download.performClick()
        assertEquals("No app can open this link", ShadowToast.getTextOfLatestToast())

        // With it off, the start is recorded instead and read back through nextStartedActivity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false)
        download.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The expected link replaces api/ in the server url with the school's subDomain and the
        // file path, so a base ending in /api/ becomes one ending in
        // /greenfield//files/timetable.txt.
        assertEquals(server.url.replace("api/", "greenfield//files/timetable.txt"), opened.dataString)
    }

    @Test
    fun noMessagesSaysWhy() {
        // The server gives ADMIN no messages, so the empty-state view shows.
        signedInAs(ADMIN)
        val page = openMessages().second
        waitUntil("refusal") { page.findViewById<View>(R.id.noRecord).visibility == View.VISIBLE }
        assertEquals("No message found", page.findViewById<TextView>(R.id.noRecordMsg).text.toString())
    }
}
