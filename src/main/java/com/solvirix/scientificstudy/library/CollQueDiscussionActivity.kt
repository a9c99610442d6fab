/*
 * Shows the questions of one collection as a horizontal pager that snaps to one page at a time,
 * with a tab strip kept in step with it. The questions are loaded from the service for the
 * logged-in user, and users with the Parent role can submit them back. onCreate parses the
 * collection from intent JSON before the layout is built, attaches both adapters, then starts the
 * fetch. The fetch refills the shared queAnsList and notifies both adapters. Each network call is
 * wrapped in a progress dialog that the callbacks dismiss.
 */
package com.solvirix.scientificstudy.library

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.ActivityDiscussionQuestionBinding
import com.solvirix.scientificstudy.discussion.adapter.DiscussionTabAdapter
import com.solvirix.scientificstudy.discussion.adapter.QuestionAnswerAdapter
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//Arguments
private const val COLLECTION_ID = "COLLECTION_ID"
/**
 * Intent extra holding a CollectionListModel serialized as JSON; readArgument turns it back into
 * collectionDataModel with Gson.
 */
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"

class CollQueDiscussionActivity : AppCompatActivity() {

    lateinit var binding: ActivityDiscussionQuestionBinding
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var userPref: UserPreference
    lateinit var iService: IService
    lateinit var userData: UserModel
    private var collId: String? = null
    /**
     * Starts as a default model, so initView and the fetch still read a title and id when the
     * detail extra is absent.
     */
    private var collectionDataModel = CollectionListModel()
    /**
     * One list is handed to both the question adapter and the tab adapter, and both are notified
     * whenever it is refilled.
     */
    val queAnsList = arrayListOf<QueDetailRes>()
    lateinit var queAnsAdapter: QuestionAnswerAdapter
    lateinit var disTabAdapter: DiscussionTabAdapter
    private lateinit var strCollData: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        iService = DataRepo(IService::class.java, this).service
        userPref = UserPreference.getInstance(this)
        userData = userPref.userData
        // Must run before initView and getStudentQueByCollection, because both read
        // collectionDataModel.
        readArgument()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion_question)
        initView()
        attachListener()
        setSupportActionBar(binding.toolbar)

        // Adapters are created before the fetch starts, because its callback calls
        // notifyDataSetChanged on both lateinit adapters.
        attachAdapter()
        getStudentQueByCollection()
    }

    private fun initView() {

        // Teacher and Admin hide the submit button and Parent shows it; any other role keeps the
        // visibility set in the layout.
        when {
            userData.roleTitle == "Teacher" || userData.roleTitle == "Admin" -> {
                binding.btnSubmit.visibility = View.GONE
            }
            userData.roleTitle == "Parent" -> {
                binding.btnSubmit.visibility = View.VISIBLE
            }
        }

        binding.txtCollectionName.text = collectionDataModel.title

    }

    private fun attachListener() {
        binding.imgClose.setOnClickListener {
            finish()
        }

        binding.btnSubmit.setOnClickListener {
            postStudentQuestionCollection()
        }
    }

    private fun attachAdapter() {
        val snapHelper: SnapHelper = PagerSnapHelper()

        // Question
        queAnsAdapter = QuestionAnswerAdapter(this, queAnsList)
        with(binding.rvQuestionDiscussion) {
            layoutManager = LinearLayoutManager(this@CollQueDiscussionActivity, LinearLayoutManager.HORIZONTAL, false)
            snapHelper.attachToRecyclerView(this)
            adapter = queAnsAdapter
        }

        // When a swipe comes to rest, PagerSnapHelper has snapped to one page, so the first
        // visible position is the current question. For example, landing on the third page gives
        // position 2 and calls selectIndex(2). disTabAdapter is assigned later in this method, but
        // scroll events only arrive after it has been set.
        binding.rvQuestionDiscussion.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position =
                        (binding.rvQuestionDiscussion.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    disTabAdapter.selectIndex(position)
                }
            }
        })
        queAnsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {

            }
        })

        // Discussion Tab
        disTabAdapter = DiscussionTabAdapter(this, queAnsList)
        // Tapping a tab scrolls the pager to the question with the same index, so the tabs and
        // pages share positions.
        disTabAdapter.setOnItemClickListener(object: DiscussionTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                binding.rvQuestionDiscussion.smoothScrollToPosition(position)
            }
        })

        with(binding.rvTab) {
            layoutManager = LinearLayoutManager(this@CollQueDiscussionActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = disTabAdapter
        }
    }

    private fun readArgument() {
        if (intent.hasExtra(COLLECTION_ID)) {
            collId = intent.getStringExtra(COLLECTION_ID).toString()
        }
        if (intent.hasExtra(ARG_COLLECTION_DETAIL)) {
            strCollData = intent.getStringExtra(ARG_COLLECTION_DETAIL).toString()
            // The JSON replaces the default model, so the title and id used later come from the
            // caller.
            collectionDataModel = Gson().fromJson(strCollData, CollectionListModel::class.java)
        }
    }

    private fun getStudentQueByCollection() {
        showCustomProgressDialog(false)
        // The request is keyed by collectionDataModel.id from the parsed detail, together with the
        // user, school and student ids of the stored user.
        iService.getStudentQueByCollection(userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(), collectionDataModel.id.toString()).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
                val body = response.body()
                hideCustomProgressDialog()
                body?.let {
                    // Only rcode 100 updates the screen. Any other code, or a null body from an
                    // unsuccessful response, leaves the list unchanged after hiding the dialog.
                    when(it.rcode) {
                        100 -> {
                            it.data?.let {
                                // set data
                                queAnsList.clear()
                                queAnsList.addAll(it)

                                // Marks the first question as selected so the tab strip highlights
                                // it before any scroll happens.
                                if (queAnsList.isNotEmpty())
                                    queAnsList[0].selected = true

                                queAnsAdapter.notifyDataSetChanged()
                                disTabAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    private fun postStudentQuestionCollection() {
        showCustomProgressDialog(false)
        // Sends the adapter's currentList, which holds the questions as the adapter currently has
        // them, along with the user's academic year.
        iService.postStudentQuestionCollectionResponse(userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(), userData.academicyearId.toString(), queAnsAdapter.currentList).enqueue(object : Callback<CollQuestionDetailBean> {
            override fun onResponse(call: Call<CollQuestionDetailBean>, response: Response<CollQuestionDetailBean>) {
                hideCustomProgressDialog()
                val body = response.body()
                hideCustomProgressDialog()
                body?.let {
                    when(it.rcode) {
                        // On success, shows the server message and closes the screen. Any other
                        // rcode shows the message but keeps the screen open so the user can submit
                        // again.
                        100 -> {
                            Utility.showToast(this@CollQueDiscussionActivity, body.msg)
                            finish()
                        }
                        else -> Utility.showToast(this@CollQueDiscussionActivity, body.msg)
                    }
                }
            }

            override fun onFailure(call: Call<CollQuestionDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
                // A transport failure shows a generic error instead of a server message.
                Utility.showToast(this@CollQueDiscussionActivity, getString(R.string.msg_server_call_error))
            }
        })
    }


    // Show Progress Dialog
    fun showCustomProgressDialog(canCancel: Boolean) {
        // A new dialog is created on each call and replaces the reference, so
        // hideCustomProgressDialog only dismisses the most recent one.
        customProgressDialog = CustomProgressDialog(this)
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    //Hide Progress Dialog
    fun hideCustomProgressDialog() {
        // The isInitialized check makes a call before any show do nothing, instead of throwing on
        // the unset lateinit field.
        if (::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }
}
