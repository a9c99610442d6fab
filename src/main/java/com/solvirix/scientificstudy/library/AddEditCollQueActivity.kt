/*
 * Hosts the screen for adding a question to a collection or editing one. onCreate gets the
 * binding, sets the toolbar and reads user details from preferences. It then reads the intent
 * extras and puts either the edit or the add fragment into the container. readArgument must run
 * before that choice, because it sets isEdit, the ids and the question-type event that the
 * fragments receive. The question-type text opens a bottom-sheet picker only in add mode, and the
 * cancel image closes the activity.
 */
package com.solvirix.scientificstudy.library

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddQuestionBinding
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.library.fragm.AddCollectionQueFr
import com.solvirix.scientificstudy.library.fragm.EditCollectionQueFr
import com.solvirix.scientificstudy.question.fragment.BSQuestionType

/**
 * Intent extra keys read by readArgument. The selected question id uses a key from Constants
 * instead.
 */
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"
private const val QUE_TYPE = "QUE_TYPE"

class AddEditCollQueActivity : BaseActivity<ActivityAddQuestionBinding, AddCollectionQuestionViewModel>() {

    lateinit var mViewBinding: ActivityAddQuestionBinding
    private var mViewModel: AddCollectionQuestionViewModel? = null
    var mContext: Context? = null
    private lateinit var mActionBar: ActionBar
    private var mUsername: String? = null
    var schoolCode: String? = null
    override var userId: Int = 0
    private var que_id = ""
    private var collId = ""
    lateinit var userPreference: UserPreference

    /**
     * Set only from the IS_EDIT extra, and false when it is absent. It picks the starting fragment
     * and gates the question-type picker.
     */
    private var isEdit: Boolean = false
    /**
     * Used as is in add mode when the intent has no QUE_TYPE extra.
     */
    private var queCollEvent: CollectionQuestionTypeEvent = CollectionQuestionTypeEvent()

    override fun getLayoutId(): Int {
        return R.layout.activity_add_question
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewBinding = getBinding()
        // setToolBar reads mViewBinding, so the binding must be fetched first.
        setToolBar()

        userPreference = UserPreference.getInstance(this)
        mContext = this
        userId = userPreference.userId
        mUsername = userPreference.userName
        schoolCode = userPreference.schoolCode

        readArgument()

        // Edit mode gets the question id. Add mode gets the question-type event instead. Absent
        // extras leave empty ids and a default event. A recreated activity keeps its restored
        // fragment.
        if (savedInstanceState == null) {
            if (isEdit) {
                addFragment(EditCollectionQueFr.newInstance(collId, que_id, isEdit))
            } else {
                addFragment(AddCollectionQueFr.newInstance(collId, queCollEvent))
            }
        }

        attachClickListener()
    }

    private fun attachClickListener() {
        mViewBinding.txtQuestionsType.setOnClickListener(View.OnClickListener {
            // The question type stays fixed while editing, so the picker opens only when adding.
            if (!isEdit) {
                BSQuestionType.newInstance().show(
                    supportFragmentManager,
                    ""
                )
            }
        })

        mViewBinding.imgCancel.setOnClickListener(View.OnClickListener {
            finish()
        })

    }

    private fun readArgument() {
        if (intent.hasExtra(Constants.EXTRA_SELECTED_QUE_ID)) {
            que_id = intent.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID).toString()
        }
        if (intent.hasExtra(IS_EDIT)) {
            isEdit = intent.getBooleanExtra(IS_EDIT, false)
        }
        if (intent.hasExtra(QUE_TYPE)) {
            // The extra must hold a CollectionQuestionTypeEvent. Any other Parcelable fails this
            // cast, and a null value fails the non-null assertion.
            queCollEvent =
                intent.getParcelableExtra<Parcelable>(QUE_TYPE)!! as CollectionQuestionTypeEvent
        }
        if (intent.hasExtra(COLLECTION_ID)) {
            collId = intent.getStringExtra(COLLECTION_ID).toString()
        }

    }

    private fun addFragment(fragment: Fragment) {
        val fm: FragmentManager = supportFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        // replace removes any fragment already in the container. This runs only on a first
        // onCreate, so after recreation the restored fragment stays.
        ft.replace(R.id.container, fragment, "")
        ft.commit()
    }

    override fun getViewModel(): AddCollectionQuestionViewModel {
        mViewModel = AddCollectionQuestionViewModel()
        // Returns the view model kept for this activity, so the same instance is handed back
        // across configuration changes.
        mViewModel = ViewModelProviders.of(this).get(AddCollectionQuestionViewModel::class.java)
        return mViewModel!!
    }

    private fun setToolBar() {
        setSupportActionBar(mViewBinding.toolbar)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Toolbar Up acts like Back and returns true to mark the event handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    companion object {
        private const val TAG = "ChatActivity"
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }
}
