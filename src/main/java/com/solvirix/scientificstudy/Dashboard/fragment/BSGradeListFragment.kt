/*
 * Shows a bottom sheet that downloads grades for the stored user's business type, lists them with
 * a search filter, and hands the tapped row to the host activity. onAttach binds the activity as
 * GradeListListener. onActivityCreated loads the preference store, service and user data, wires
 * the adapter and listeners, and starts the request. The Retrofit callback refills classesList,
 * the same list given to the adapter, and notifies it. The clear button takes a separate path: it
 * drops the stored master grade, closes the sheet and posts two EventBus events instead of
 * reporting a row.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Base.Model.ClassModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Dashboard.adapter.GradeListAdapter
import com.solvirix.scientificstudy.Exam.model.GradeBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentOnlineTabBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MessageEvent
import com.solvirix.scientificstudy.webservice.IService
import org.greenrobot.eventbus.EventBus
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BSGradeListFragment : BottomSheetDialogFragment() {
    private lateinit var mViewBinding: FragmentOnlineTabBinding
    /**
     * Assigned in onAttach from the host activity and used when a row is tapped.
     */
    private var mListener: GradeListListener? = null
    private lateinit var classesList: ArrayList<ClassModel>

    private lateinit var gradeListAdapter: GradeListAdapter


    lateinit var userData: UserModel
    private var userId: Int = 0
    lateinit var iService: IService
    private lateinit var userPref: UserPreference

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        mViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_online_tab, container, false)
        return mViewBinding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogInterface.OnShowListener { })
        return dialog
    }

    override fun onStart() {
        super.onStart()
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        // Sizes the sheet to the full screen width and 95% of the screen height. For example, a
        // 2000 px tall display gives 1900 px. This runs in onStart, when the dialog's window is
        // available.
        val maxHeight = (height * 0.95).toInt()
        dialog?.window?.setLayout(width, maxHeight)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPref = UserPreference.getInstance(context)
        mViewBinding.txtBatches.visibility = View.GONE
        iService = DataRepo(IService::class.java, context).service

        // userData must be set before getMasterGrade, because the request reads its businessType.
        userData = userPref.userData

        userId = userData.userId
        // The list is created here, before the adapter. The network callback later fills this same
        // instance.
        classesList = ArrayList()
        gradeListAdapter = GradeListAdapter(requireContext(), classesList)
        mViewBinding.rvClass.layoutManager = LinearLayoutManager(context)
        mViewBinding.rvClass.adapter = gradeListAdapter


        gradeListAdapter.setOnItemClickListener(object : GradeListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // Reports the row's ClassModel to the host and then closes the sheet, so each tap
                // selects at most one grade.
                mListener?.onGradeListRowClick(gradeListAdapter.getItemData(position))
                dismiss()
            }
        })
        getMasterGrade()

        mViewBinding.searchView3.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // Matching is done by the adapter's own Filter on every keystroke. Submitting does
                // nothing extra.
                gradeListAdapter.filter.filter(newText)
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                return false
            }

        })

        mViewBinding.imgClose.setOnClickListener(View.OnClickListener {
            dismiss()
        })

        mViewBinding.txtClear.setOnClickListener(View.OnClickListener {
            // Clearing removes the saved master grade before the events are posted, so listeners
            // that react to MessageEvent or MasterGradeEvent see the cleared preference.
            userPref.removeMasterGrade()
            dismiss()
            EventBus.getDefault().post(MessageEvent())
            EventBus.getDefault().post(MasterGradeEvent())
        })

    }


    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {
            // The host activity must implement GradeListListener. Otherwise attaching fails with a
            // ClassCastException.
            mListener = activity as GradeListListener
        } catch (e: ClassCastException) {
            throw ClassCastException(activity.toString() + " must implement OnListItemSelectedListener")
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(): BSGradeListFragment {
            // Returns a fresh sheet with an empty arguments bundle. The sheet reads nothing from
            // it.
            val fragment = BSGradeListFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Implemented by the host activity to receive the ClassModel of the chosen grade.
     */
    interface GradeListListener {
        fun onGradeListRowClick(itemData: ClassModel)
    }

    private fun getMasterGrade() {

        // The spinner stays visible until either onResponse or onFailure hides it.
        mViewBinding.progressBar.visibility = View.VISIBLE

        iService.getMasterGrade(userData.businessType)
                .enqueue(object : Callback<GradeBean> {
                    override fun onResponse(
                            call: Call<GradeBean>,
                            response: Response<GradeBean>
                    ) {
                        mViewBinding.progressBar.visibility = View.GONE
                        // The list is emptied before the body is checked. A null body, which
                        // Retrofit returns for non-2xx responses, leaves it empty with no toast.
                        classesList.clear()

                        response.body()?.let { gradeBean ->
                            if (gradeBean.rcode == 100) {
                                classesList.addAll(gradeBean.data.map {
                                    ClassModel(it.Id, it.value)
                                })
                                gradeListAdapter.notifyDataSetChanged()
                            } else {
                                // context is null if the sheet was detached before the reply
                                // arrived. In that case no toast is shown.
                                context?.let { Utility.showToast(it, "Could not load grade. Please try again") }
                            }
                        }

                    }

                    override fun onFailure(call: Call<GradeBean>, t: Throwable) {
                        // Network or parsing failures hide the spinner and show the same retry
                        // message as a non-100 rcode.
                        mViewBinding.progressBar.visibility = View.GONE
                        context?.let { Utility.showToast(it, "Could not load grade. Please try again") }
                    }

                })
    }
}
