/*
 * Home screen with a tabbed CustomViewPager of five pages, a floating action button whose action
 * changes with the page, and header texts for the master grade and subject. A grade or subject
 * pick is first saved in UserPreference and then announced on EventBus. This activity's own
 * subscribers then redraw the headers from the saved values. At start it also loads learning or
 * teaching statuses into UserPreference. EventBus registration lasts from onStart to onStop, so
 * events posted while the screen is stopped do not reach it.
 */
package com.solvirix.scientificstudy.Base.activity

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Dashboard.fragment.BSGradeListFragment
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.activity.BroadcastMessageFragment
import com.solvirix.scientificstudy.classroom.frag.LearnFragment
import com.solvirix.scientificstudy.classroom.frag.TeachFragment
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.fragm.BSLibraryOption
import com.solvirix.scientificstudy.library.fragm.LibCollectionFragment
import com.solvirix.scientificstudy.library.fragm.LibQuestionFragment
import com.solvirix.scientificstudy.library.fragm.LibFolderFragment
import com.solvirix.scientificstudy.library.model.LearningStatusBean
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomViewPager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The signed-in home: its pages in a CustomViewPager, a tab each, the fab that a page takes over,
 * and the master grade and subject that the library pages work in.
 */
class MainActivity : AppCompatActivity(), BSGradeListFragment.GradeListListener {

    /** The pages in tab order: each tab's title and how its page is made. */
    private val pages = listOf<Pair<Int, () -> Fragment>>(
        R.string.str_classroom to { if (userPref.userData.roleTitle == "Parent") LearnFragment() else TeachFragment() },
        R.string.str_folders to { LibFolderFragment() },
        R.string.str_questions to { LibQuestionFragment() },
        R.string.str_collections to { LibCollectionFragment() },
        R.string.str_messages to { BroadcastMessageFragment() },
    )

    /** The pages whose fab opens the library's add menu. */
    private val libraryPages = setOf(R.string.str_folders, R.string.str_questions, R.string.str_collections)

    /**
     * showFab resets this button's click listener on every page change, before it sets the action
     * of the new page.
     */
    lateinit var fab: FloatingActionButton
    private lateinit var txtGrade: AppCompatTextView
    private lateinit var txtSubject: AppCompatTextView
    /**
     * Set first in onCreate. The classroom page's factory in pages reads it, so no page may be
     * made before it is set.
     */
    private lateinit var userPref: UserPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Must come before showGradeAndSubject, getLearningStatuses and the pager adapter, because
        // all of them read userPref.
        userPref = UserPreference.getInstance(this)

        fab = findViewById(R.id.fab)
        txtGrade = findViewById(R.id.txtGrade)
        txtSubject = findViewById(R.id.txtSubject)
        // onGradeListRowClick, this activity's GradeListListener method, is where a grade is saved
        // and announced.
        txtGrade.setOnClickListener { BSGradeListFragment.newInstance().show(supportFragmentManager, "") }
        // Each tap fetches the subject list again. Nothing is cached between taps.
        txtSubject.setOnClickListener { getMasterSubject() }
        // Fills the headers from the saved values before any event arrives, and shows the select
        // prompts when nothing is saved.
        showGradeAndSubject()
        getLearningStatuses()

        val viewPager = findViewById<CustomViewPager>(R.id.viewPager)
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page on screen is resumed. getItem
        // runs only when the fragment manager has no fragment for that position, so each factory,
        // including the classroom role test, runs once for as long as its fragment lives.
        viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position].second()
            override fun getPageTitle(position: Int) = getString(pages[position].first)
        }
        // Creates one tab per page, titled from getPageTitle, in page order.
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) = showFab(position)
        })
        // onPageSelected does not fire for the page shown at start, so the fab is set once here
        // for that page.
        showFab(viewPager.currentItem)
    }

    /**
     * Gives the fab the action of the page shown: on a library page the library's add menu, on the
     * classroom page the one TeachFragment sets; other pages have none.
     */
    private fun showFab(position: Int) {
        // Clearing first means a page with no action of its own leaves the fab doing nothing, not
        // the previous page's action.
        fab.setOnClickListener(null)
        // The test uses the title id, not the position, so a library page keeps its action if the
        // pages are reordered.
        if (pages[position].first in libraryPages)
            fab.setOnClickListener { BSLibraryOption.newInstance().show(supportFragmentManager, "") }
        // Position 0 is taken to be the classroom page. Every TeachFragment the manager holds is
        // asked to attach its listener. For a parent that page is a LearnFragment, which
        // filterIsInstance skips.
        if (position == 0) supportFragmentManager.fragments.filterIsInstance<TeachFragment>().forEach { it.attachClickListener() }
    }

    override fun onStart() {
        super.onStart()
        // Registering the same object twice makes EventBus throw, so each onStart is paired with
        // the unregister in onStop.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * Saves the grade before posting. The event is built with no arguments, and the subscriber
     * here reads the grade back from UserPreference.
     */
    override fun onGradeListRowClick(itemData: ClassModel) {
        userPref.masterGradeData = itemData
        EventBus.getDefault().post(MasterGradeEvent())
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so the header texts can be set whichever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(event: MasterGradeEvent?) {
        showGradeAndSubject()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(event: MasterSubjectEvent?) {
        showGradeAndSubject()
    }

    private fun showGradeAndSubject() {
        // A null saved grade or a null Name shows the select prompt; the same applies to the
        // subject below.
        txtGrade.text = userPref.masterGradeData?.Name ?: getString(R.string.str_select_grade)
        txtSubject.text = userPref.masterSubjectData?.text ?: getString(R.string.str_select_subject)
    }

    /**
     * Lists the master subjects of the user's business type; the one picked is kept and announced.
     */
    private fun getMasterSubject() {
        // Each request builds a new DataRepo and so a new Retrofit service. The callback runs on
        // the main thread through DataRepo's executor, which lets it build a dialog directly.
        DataRepo(IService::class.java, this).service.getMasterSubject(userPref.userData.businessType)
            .enqueue(object : Callback<GradeBean> {
                override fun onResponse(call: Call<GradeBean>, response: Response<GradeBean>) {
                    // Retrofit gives a null body for an HTTP error status, and that case returns
                    // without a toast. A toast appears only for an rcode other than 100, or on
                    // failure.
                    val bean = response.body() ?: return
                    if (bean.rcode != 100) {
                        Utility.showToast(this@MainActivity, getString(R.string.msg_subject_not_loaded))
                        return
                    }
                    // The dialog lists the subjects' text in the same order as this list, so which
                    // indexes it directly. For example, tapping the second of three rows gives
                    // which = 1, and subjects[1] is saved.
                    val subjects = bean.data.map { DropDownModel(it.Id, it.value) }
                    AlertDialog.Builder(this@MainActivity)
                        .setTitle(R.string.str_select_subject)
                        .setItems(subjects.map { it.text }.toTypedArray()) { _, which ->
                            userPref.masterSubjectData = subjects[which]
                            // The subject is saved before posting, so onMasterSubjectEvent redraws
                            // with the new subject.
                            EventBus.getDefault().post(MasterSubjectEvent())
                        }
                        .show()
                }

                // Network or parsing failures show the same message as a refused status.
                override fun onFailure(call: Call<GradeBean>, t: Throwable) {
                    Utility.showToast(this@MainActivity, getString(R.string.msg_subject_not_loaded))
                }
            })
    }

    /**
     * Keeps the statuses that the library's items can be given: learning ones for a parent,
     * teaching ones for the school's staff.
     */
    private fun getLearningStatuses() {
        // Any roleTitle other than exactly "Parent" asks for teaching statuses, including
        // "Teacher", "Admin" and null.
        val mode = if (userPref.userData.roleTitle == "Parent") "learning" else "teaching"
        DataRepo(IService::class.java, this).service.getLearningTeachingStatus(mode)
            .enqueue(object : Callback<LearningStatusBean> {
                override fun onResponse(call: Call<LearningStatusBean>, response: Response<LearningStatusBean>) {
                    val bean = response.body() ?: return
                    // Only a success status replaces the saved statuses. A null body, another
                    // code, or a failure leaves the earlier saved value in place, with no message.
                    if (bean.rcode == 100) userPref.learTechStatusData = bean
                }

                override fun onFailure(call: Call<LearningStatusBean>, t: Throwable) {
                }
            })
    }
}
