/*
 * Works the Folders tab of MainActivity against the seeded server. openFolders stores the
 * ActivityController in screen so a test can later pause, stop and destroy the activity, and
 * stores the LibFolderFragment in page. openFractions signs in, chooses grade 1 mathematics, waits
 * for the two seeded folders and taps the first one to expand it. After that, row 0 is the
 * Fractions folder, row 1 is its item and row 2 is the next folder. Row menus go through
 * imgMoreOption and pickMenu, and a deletion needs two positive dialog buttons.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.databinding.RFolderChildBinding
import com.solvirix.scientificstudy.databinding.RLearTechStatusBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.pickMenu
import com.solvirix.scientificstudy.library.LibraryScreens.popup
import com.solvirix.scientificstudy.library.LibraryScreens.progressShown
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.library.LibraryScreens.service
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.EditMaterialActivity
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The folders page of the main screen: folders and items of the master grade and subject. */
class LibFolderFragmentTest : ServerTest() {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var page: LibFolderFragment
    /**
     * A getter rather than a stored value, so it always reads the current page's binding; it works
     * only after openFolders.
     */
    private val folders get() = page.binding.exFolderOne

    private fun openFolders() {
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = screen.get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // first throws NoSuchElementException if no tab is titled Folders.
        val folderTab = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Folders" }
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = folderTab
        waitUntil("folders page") { main.supportFragmentManager.fragments.any { it is LibFolderFragment } }
        page = main.supportFragmentManager.fragments.filterIsInstance<LibFolderFragment>().single()
    }

    private fun text(list: RecyclerView, position: Int) =
        row(list, position).findViewById<TextView>(if (list == folders) R.id.txtFolderName else R.id.txtTitleName).text.toString()

    /**
     * Binds a folder-list row as a child item, so it fits only positions that hold an item, such
     * as 1 after openFractions.
     */
    private fun item(position: Int) = DataBindingUtil.bind<RFolderChildBinding>(row(folders, position))!!

    private fun folderMenu(position: Int, pick: String) {
        row(folders, position).findViewById<View>(R.id.imgMoreOption).performClick()
        pickMenu(pick)
    }

    /** Both confirmations of a deletion. */
    private fun confirmTwice() = repeat(2) {
        // Each round presses the positive button of the newest alert, then drains the main looper
        // so the second dialog or the request runs before the next round.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openFractions() {
        signedInAs(TEACHER)
        gradeOneMathematics(userPref)
        openFolders()
        // The seed has two folders for grade 1 mathematics. Tapping row 0 expands it and pushes
        // the later rows down by its one item.
        waitUntil("folders") { folders.adapter!!.itemCount == 2 }
        row(folders, 0).performClick()
    }

    @Test
    fun listsFoldersAndItemsOfTheGradeAndSubject() {
        openFractions()
        // Each title carries its item count in brackets. Fractions holds one item, which moves
        // School notes from position 1 to position 2.
        assertEquals("Fractions (1)", text(folders, 0))
        assertEquals("School notes (0)", text(folders, 2))
        assertEquals("All learning materials (1)", text(page.binding.rvMyLibrary, 0))
        assertEquals("Halves and quarters", item(1).txtTitle.text.toString())
        page.binding.txtFolder.performClick()
        assertEquals(View.GONE, page.binding.linearLayout.visibility)

        item(1).txtTitle.performClick()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(EditMaterialActivity::class.java.name, open.component!!.className)
        // Each default is the opposite of the expected value, so a missing extra would fail the
        // check.
        assertFalse(open.getBooleanExtra("IS_EDIT", true))
        item(1).cbEdit.performClick()
        assertTrue(shadowOf(main).nextStartedActivity.getBooleanExtra("IS_EDIT", false))
        folderMenu(0, "Add learning material")
        val add = shadowOf(main).nextStartedActivity
        assertEquals(AddMaterialActivity::class.java.name, add.component!!.className)
        // The folder id travels as a String extra taken from the folder at position 0.
        assertEquals("1", add.getStringExtra("ARG_FOLDER_ID"))
    }

    @Test
    fun withoutGradeAndSubjectAsksForThem() {
        signedInAs(TEACHER)
        openFolders()
        // Without a grade and subject the page shows this prompt and loads no folders.
        assertEquals("Please select class and subject.", page.binding.includeBinding!!.noRecordMsg.text.toString())
        assertEquals(0, folders.adapter!!.itemCount)
    }

    @Test
    fun foldersAreCreatedRenamedAndDeleted() {
        openFractions()
        // The sheet is shown directly rather than from the fab menu; saving it reloads the folder
        // list.
        BSAddEditFolder.newInstance(false, "").show(main.supportFragmentManager, "")
        waitUntil("folder sheet") { main.supportFragmentManager.fragments.any { it is BSAddEditFolder } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BSAddEditFolder>().single().requireView()
        sheet.findViewById<TextView>(R.id.edtFolderTitle).text = "Decimals"
        sheet.findViewById<View>(R.id.btnSave).performClick()
        // Four rows: the two folders, the expanded item and the new folder added last with no
        // items.
        waitUntil("new folder") { folders.adapter!!.itemCount == 4 && text(folders, 3) == "Decimals (0)" }

        folderMenu(3, "Rename")
        waitUntil("rename sheet") { main.supportFragmentManager.fragments.any { it is BSAddEditFolder } }
        // single requires that only the rename sheet is attached at this point.
        val rename = main.supportFragmentManager.fragments.filterIsInstance<BSAddEditFolder>().single().requireView()
        assertEquals("Decimals", rename.findViewById<TextView>(R.id.edtFolderTitle).text.toString())
        rename.findViewById<TextView>(R.id.edtFolderTitle).text = ""
        rename.findViewById<View>(R.id.btnSave).performClick()
        // An empty title is refused on the field itself, so the list keeps the name Decimals.
        assertEquals("Required folder title", rename.findViewById<TextView>(R.id.edtFolderTitle).error)
        rename.findViewById<TextView>(R.id.edtFolderTitle).text = "Tenths"
        rename.findViewById<View>(R.id.btnSave).performClick()
        waitUntil("renamed") { text(folders, 3) == "Tenths (0)" }

        folderMenu(3, "Delete")
        confirmTwice()
        // Both the count dropping back to 3 and the toast are awaited, so the check ends only
        // after the delete has been answered.
        waitUntil("deleted") { folders.adapter!!.itemCount == 3 && ShadowToast.getTextOfLatestToast() == "Folder deleted" }
    }

    @Test
    fun folderRulesAndRefusals() {
        openFractions()
        row(folders, 2).findViewById<View>(R.id.imgMoreOption).performClick()
        val others = popup() as android.widget.ListView
        // The popup's adapter holds a single entry for this folder, so no rename or delete is
        // offered.
        assertEquals(listOf("Add learning material"), (0 until others.adapter.count).map { others.adapter.getItem(it).toString() })

        folderMenu(0, "Delete")
        confirmTwice()
        waitUntil("refusal") {
            // The request goes out after both confirmations; the server refuses it and the refusal
            // appears as a new alert.
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString() == "This folder has learning materials. Delete them first."
        }
        // The rows are unchanged: two folders and the expanded item.
        assertEquals(3, folders.adapter!!.itemCount)
    }

    @Test
    fun itemsAreMarkedFavouriteGivenAStatusAndShared() {
        openFractions()
        // The statuses are stored in userPref once they are fetched, and the status popup is built
        // from them.
        waitUntil("statuses") { userPref.learTechStatusData != null }
        item(1).txtCommentCount.performClick()
        waitUntil("favourite") { ShadowToast.getTextOfLatestToast() == "Learning status saved" }
        // kept fetches the first item of the first folder from the server on every call, so the
        // checks see stored state rather than the row's view.
        val kept = { service().getLearningItemCount(1, 11, 0, 1, 1).execute().body()!!.data!!.folderList!![0].lerningItem[0] }
        assertTrue(kept().isFavorite)

        item(1).cbStatus.performClick()
        val statuses = popup() as RecyclerView
        // The seed provides two statuses, and the second one is chosen.
        assertEquals(2, statuses.adapter!!.itemCount)
        DataBindingUtil.bind<RLearTechStatusBinding>(row(statuses, 1))!!.txtName.performClick()
        // The row's status control shows the chosen name through its contentDescription.
        waitUntil("status shown") { item(1).cbStatus.contentDescription == "Taught" }
        assertEquals("Taught", kept().learningTeachingStatusName)
        // Setting a status leaves the favourite flag from the earlier tap in place.
        assertTrue(kept().isFavorite)

        item(1).imgShare.performClick()
        waitUntil("share sheet") { main.supportFragmentManager.fragments.any { it is BSMaterialShareWithClass } }
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<BSMaterialShareWithClass>().single()
        // The share sheet receives the item's id in its arguments.
        assertEquals(kept().id, sheet.requireArguments().getInt(ARG_SHARED_ITEM_ID))
    }

    @Test
    fun overlappingLoadsAndAnAnswerAfterLeavingEndTheProgress() {
        openFractions()
        // Two events start two loads that overlap; the wait ends only once the progress indicator
        // is hidden after both.
        EventBus.getDefault().post(MasterGradeEvent())
        EventBus.getDefault().post(MasterSubjectEvent())
        waitUntil("loads done") { !progressShown() }

        item(1).txtCommentCount.performClick()
        // The sleep lets the request go out before the activity is torn down, so its answer
        // arrives after the screen is gone. Idling the looper then delivers that answer, and the
        // test needs only that nothing throws.
        Thread.sleep(500)
        screen.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
