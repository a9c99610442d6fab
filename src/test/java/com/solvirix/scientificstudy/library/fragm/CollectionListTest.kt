/*
 * Drives the main screen's Collections tab under Robolectric against the server that ServerTest
 * provides. openCollections builds MainActivity, moves the ViewPager to the tab with that title
 * and returns the single LibCollectionFragment once it is attached. The first test checks one
 * row's texts and the activities started by its row and its button. It then changes the master
 * grade in userPref and posts a MasterGradeEvent to reload the list. addMenu works the fab's
 * BSLibraryOption sheet and reads main, so openCollections must run before it.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.activity.MainActivity
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.ServerTest
import com.solvirix.scientificstudy.databinding.RLibraryCollectionBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.library.CollQueDiscussionActivity
import com.solvirix.scientificstudy.library.CreateQueCollectionActivity
import com.solvirix.scientificstudy.library.LibraryScreens.gradeOneMathematics
import com.solvirix.scientificstudy.library.LibraryScreens.row
import com.solvirix.scientificstudy.library.LibraryScreens.service
import com.solvirix.scientificstudy.question.AddQuestionActivity
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** The collections page of the main screen, and the library's add menu on its fab. */
class CollectionListTest : ServerTest() {
    /**
     * Set only by openCollections; addMenu and the shadowOf(main) checks depend on it.
     */
    private lateinit var main: MainActivity

    private fun openCollections(): LibCollectionFragment {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The tab is found by its title rather than a fixed index, and first throws if no tab
        // reads Collections.
        main.findViewById<ViewPager>(R.id.viewPager).currentItem = (0 until tabs.tabCount).first { tabs.getTabAt(it)!!.text == "Collections" }
        // Setting currentItem does not attach the page right away, so the fragment manager is
        // polled until the page is there.
        waitUntil("collections page") { main.supportFragmentManager.fragments.any { it is LibCollectionFragment } }
        // single throws if the manager holds no LibCollectionFragment or more than one.
        return main.supportFragmentManager.fragments.filterIsInstance<LibCollectionFragment>().single()
    }

    @Test
    fun listsTheCollectionsAndOpensThem() {
        signedInAs(TEACHER)
        gradeOneMathematics(userPref)
        val page = openCollections()
        // The list fills from a network answer, so its count is polled; grade 1 mathematics gives
        // one collection in the seed.
        waitUntil("collections") { page.binding.recyclerView.adapter!!.itemCount == 1 }
        // Binds the row's existing view to the generated binding class so its fields can be read
        // by name.
        val collection = DataBindingUtil.bind<RLibraryCollectionBinding>(row(page.binding.recyclerView, 0))!!
        assertEquals(listOf("Times and numbers", "2 Qs", "Preview"),
            listOf(collection.txtTitle, collection.txtQueCount, collection.btnLaunch).map { it.text.toString() })
        collection.mainRow.performClick()
        // nextStartedActivity takes the oldest started intent off the queue, so each read sees the
        // next launch in turn.
        val edit = shadowOf(main).nextStartedActivity
        assertEquals(CreateQueCollectionActivity::class.java.name, edit.component!!.className)
        // The collection reaches the editor as JSON text, and only its id field is checked here.
        assertEquals(true, edit.getStringExtra(ARG_COLLECTION_DETAIL)!!.contains("\"id\":601"))
        collection.btnLaunch.performClick()
        assertEquals(CollQueDiscussionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        userPref.masterGradeData = ClassModel(2, "Grade 2")
        // Writing the grade alone changes nothing until this event is posted. The wait also
        // requires that the list has stopped animating, so the row read later belongs to the new
        // data.
        EventBus.getDefault().post(MasterGradeEvent())
        waitUntil("emptied list") { page.binding.recyclerView.adapter!!.itemCount == 0 && !page.binding.recyclerView.isAnimating }

        // the admin's collection for everyone, on the row the teacher's own one had, opens no form
        val admins = """{"id":0,"userId":13,"schoolId":1,"title":"Shapes","description":"Sides","shareModeId":2,"grade":2,"subjectId":1}"""
        // The collection is created straight through the service with an empty form part, and the
        // next event reloads the page to show it.
        service().addCollection(admins, listOf(MultipartBody.Part.createFormData("name", ""))).execute()
        EventBus.getDefault().post(MasterGradeEvent())
        waitUntil("others' collection") { page.binding.recyclerView.adapter!!.itemCount == 1 }
        row(page.binding.recyclerView, 0).findViewById<View>(R.id.mainRow).performClick()
        // Null means no activity was started after the previous read, so this row's click launched
        // nothing.
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** Opens the add menu from the fab and taps the option named so. */
    private fun addMenu(option: String) {
        main.fab.performClick()
        // Requiring isResumed makes sure the sheet's list exists before its rows are tapped.
        waitUntil("add menu") { main.supportFragmentManager.fragments.any { it is BSLibraryOption && it.isResumed } }
        val options = main.supportFragmentManager.fragments.filterIsInstance<BSLibraryOption>().single().binding.recyclerView
        // The option must be one of these four names, which map to rows in the order the menu is
        // expected to show them.
        val position = listOf("Question", "Folder", "Topic", "Collection").indexOf(option)
        row(options, position).performClick()
        // Waiting for the sheet to go away keeps the next addMenu from finding two sheets, which
        // single would reject.
        waitUntil("menu closed") { main.supportFragmentManager.fragments.none { it is BSLibraryOption } }
    }

    @Test
    fun addMenuOpensEachScreenAndACollectionOnlyWithGradeAndSubject() {
        signedInAs(TEACHER)
        openCollections()
        addMenu("Collection")
        // With no grade or subject chosen, the Collection option shows this alert and starts no
        // activity.
        assertEquals("Please select master grade and subject", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message)
        assertNull(shadowOf(main).nextStartedActivity)

        gradeOneMathematics(userPref)
        addMenu("Collection")
        assertEquals(CreateQueCollectionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        addMenu("Question")
        assertEquals(AddQuestionActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        addMenu("Folder")
        // Folder and Topic open sheets in the same fragment manager rather than new activities.
        waitUntil("folder sheet") { main.supportFragmentManager.fragments.any { it is BSAddEditFolder } }
        addMenu("Topic")
        waitUntil("topic sheet") { main.supportFragmentManager.fragments.any { it is BSTopicListFragment } }
    }
}
