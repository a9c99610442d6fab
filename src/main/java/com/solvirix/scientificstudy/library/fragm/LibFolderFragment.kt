/*
 * Shows the signed-in user's library as two lists: a flat "my library" list and an expandable list
 * of folders, each holding learning items. Both lists are refilled from one service call that
 * needs a grade and subject stored in UserPreference. The fetch runs on every onResume and again
 * on grade, subject or folder events from EventBus. Item actions (favorite toggle,
 * learning/teaching status, open, share) and folder actions (rename, two-step delete, add
 * material) each call the service and then patch the matching row through the adapters. Each
 * request shows a progress dialog that its callback closes.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.PopupWindow
import androidx.appcompat.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentLibFolderBinding
import com.solvirix.scientificstudy.eventModel.MasterGradeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.ExpandableListAdapter
import com.solvirix.scientificstudy.library.LearTechStatusAdapter
import com.solvirix.scientificstudy.library.MyLibraryAdapter
import com.solvirix.scientificstudy.library.model.FolderBean
import com.solvirix.scientificstudy.library.model.FolderModel
import com.solvirix.scientificstudy.library.model.LearningItemModel
import com.solvirix.scientificstudy.library.model.LearningStatusModel
import com.solvirix.scientificstudy.library.model.MyLibCommonModel
import com.solvirix.scientificstudy.library.model.req.LearningStatusReq
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LibFolderFragment : Fragment() {

    lateinit var binding: FragmentLibFolderBinding
    private lateinit var iService: IService
    /**
     * Handed to ExpandableListAdapter in attachAdapter, so the adapter reads this same list.
     * Refreshes must clear and refill it in place and then notify the adapter; assigning a new
     * list would leave the adapter showing stale rows.
     */
    val folderList = ArrayList<FolderModel>()
    /**
     * Shared with MyLibraryAdapter in the same way as folderList: changed in place, then the
     * adapter is notified.
     */
    val myLibraryList = ArrayList<MyLibCommonModel>()
    lateinit var userPreference: UserPreference
    lateinit var userData: UserModel
    /**
     * Replaced by a new dialog on each showCustomProgressDialog call. hideCustomProgressDialog
     * must check that it is initialized before touching it.
     */
    private lateinit var customProgressDialog: CustomProgressDialog
    private lateinit var expAdapter: ExpandableListAdapter
    private lateinit var myLibraryAdapter: MyLibraryAdapter
    /**
     * Set by openMaterial to whether the item was opened for editing; onResume only resets it to
     * false.
     */
    var isEditSelect = false


    /**
     * Passes attachToRoot false because the fragment manager adds the returned root to the
     * container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lib_folder, container, false)
        return binding.root
    }

    /**
     * Sets preferences, user data, service and both adapters here. onResume runs after this and
     * calls getFolderList, which needs all of them, so they must not be moved to a later callback.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        userPreference = UserPreference.getInstance(activity)
        userData = userPreference.userData
        iService = DataRepo(IService::class.java, context).getService()
        // The adapter keeps a reference to myLibraryList, which is empty until the first
        // successful fetch fills it.
        myLibraryAdapter = MyLibraryAdapter(requireContext(), myLibraryList)
        binding.rvMyLibrary.layoutManager = LinearLayoutManager(context)
        binding.rvMyLibrary.adapter = myLibraryAdapter

        attachAdapter()

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Tapping the "my library" header animates the list open or shut. Visibility decides the
        // direction, so a list hidden by any other means will expand on the next tap.
        binding.txtMyLib.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val rvMyLibrary = binding.rvMyLibrary;
                    if (rvMyLibrary.visibility == View.VISIBLE) {
                        collapse(rvMyLibrary);
                    } else {
                        expand(rvMyLibrary)
                    }
                }
            }
        )

        // The folder section toggles at once between VISIBLE and GONE, with no animation.
        binding.txtFolder.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    val linearLayout = binding.linearLayout
                    if (linearLayout.visibility == View.VISIBLE) {
                        linearLayout.visibility = View.GONE
                    } else {
                        linearLayout.visibility = View.VISIBLE
                    }
                }
            }
        )

    }


    /**
     * Builds the folder adapter over folderList and routes each click to an action by the id of
     * the tapped view. Click handling is set before the adapter is attached to exFolderOne.
     */
    private fun attachAdapter() {
        expAdapter = ExpandableListAdapter(requireContext(), folderList)
        expAdapter.setAdapterListener(object : ExpandableListAdapter.AdapterListener {
            override fun onGroupClick(v: View, groupPosition: Int) {

                // Among group (folder row) clicks, only the more-options icon has an action; it
                // opens the folder menu for the folder at that position.
                when (v.id) {
                    R.id.imgMoreOption -> {
                        val folderModel = folderList[groupPosition]
                        showMoreMenu(v, groupPosition, folderModel)
                    }

                }
            }

            override fun onChildClick(groupPosition: Int, childPosition: Int, v: View) {
                // The item is looked up once, before the branch, so every action below gets the
                // same child from the adapter.
                val learningItemModel = expAdapter.getChild(groupPosition, childPosition)

                when (v.id) {
                    R.id.imgShare -> {
                        val shareWithClass: BSMaterialShareWithClass =
                            BSMaterialShareWithClass.newInstance(learningItemModel.id)
                        shareWithClass.show(parentFragmentManager, "")
                    }

                    R.id.cbEdit -> {
                        openMaterial(learningItemModel, true)
                    }
                    R.id.txtTitle -> {
                        openMaterial(learningItemModel, false)
                    }

                    // Tapping the view with id txtCommentCount toggles the item's favorite flag on
                    // the server.
                    R.id.txtCommentCount ->
                        callMarkUserLearningStatusLike(groupPosition, childPosition, 0, v)

                    R.id.cbStatus ->
                        showLearnTeachStatus(v, groupPosition, childPosition)

                }
            }
        })
        binding.exFolderOne.layoutManager = LinearLayoutManager(requireContext())
        // Stops this RecyclerView from taking part in nested scrolling.
        binding.exFolderOne.isNestedScrollingEnabled = false
        binding.exFolderOne.adapter = expAdapter
    }

    /**
     * Opens EditMaterialActivity for one item. The item goes along as JSON, with a numeric
     * material type and the edit flag.
     */
    private fun openMaterial(learningItemModel: LearningItemModel, isEdit: Boolean) {
        isEditSelect = isEdit
        val intent = Intent(context, EditMaterialActivity::class.java)
        // Maps the item's type string to the number the activity expects. For example "video"
        // gives 4, "link" gives 7, and any unlisted type, including null, gives 0.
        val materialType: Int = when (learningItemModel.type) {
            "learningmaterial" -> 5
            "image" -> 3
            "video" -> 4
            "link" -> 7
            "startdiscussion" -> 1
            else -> 0
        }
        intent.putExtra("EXT_MATERIAL_TYPE", materialType)
        intent.putExtra("IS_EDIT", isEdit)
        intent.putExtra("EXT_MATERIAL_ITEM_DATA", Gson().toJson(learningItemModel))
        // Started with no result callback. When the user returns, onResume runs getFolderList,
        // which reloads any changes.
        requireContext().startActivity(intent)
    }

    /**
     * Animates a view from 1px to its full content height and leaves it at WRAP_CONTENT
     * afterwards.
     */
    private fun expand(v: View) {
        // Measures at the parent's exact width with unbounded height, which gives the height the
        // content needs once laid out at full width.
        v.measure(
            View.MeasureSpec.makeMeasureSpec((v.parent as View).width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        );
        val targetHeight = v.measuredHeight;
        // Height is set to 1px before the view is made visible, so it does not show at full size
        // for one frame before the animation starts.
        v.layoutParams.height = 1;
        v.visibility = View.VISIBLE;
        // Grows the view from 1px to its measured height
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                // On the last frame the height goes back to WRAP_CONTENT instead of the measured
                // pixel value, so the view can still resize if its content changes later.
                v.layoutParams.height = if (interpolatedTime == 1f)
                    ViewGroup.LayoutParams.WRAP_CONTENT
                else
                    (targetHeight * interpolatedTime).toInt()
                v.requestLayout()
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        // Duration is one millisecond per dp of height. For example, a 480px list at density 3.0
        // is 160dp, so it animates in 160ms.
        a.setDuration(
            (targetHeight / v.context.resources.displayMetrics.density).toInt()
                .toLong()
        );
        v.startAnimation(a)
    }

    /**
     * Shrinks a view from its last measured height to zero and sets it to GONE on the last frame.
     * Its pixel height stays at the last value, and expand replaces it on the next open.
     */
    private fun collapse(v: View) {
        val initialHeight = v.measuredHeight;
        // Shrinks the view to zero height and hides it at the end
        val a = object : Animation() {
            override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
                if (interpolatedTime == 1f) {
                    v.visibility = View.GONE
                } else {
                    // Height is the remaining fraction of the start height. For example, with a
                    // 300px start and interpolatedTime 0.5 it is 300 - 150 = 150px.
                    v.layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                    v.requestLayout()
                }
            }

            override fun willChangeBounds(): Boolean {
                return true
            }
        }
        a.setDuration(
            (initialHeight / v.context.resources.displayMetrics.density).toInt()
                .toLong()
        );
        v.startAnimation(a)
    }


    /**
     * Loads both lists for the stored grade and subject. If either is missing, it asks for a
     * selection and makes no request.
     */
    private fun getFolderList() {

        // With a selection missing, setEmptyMessage(true) takes the branch that clears both lists
        // and shows the "select class and subject" text.
        if (userPreference.masterGradeData == null) {
            setEmptyMessage(true)
            return
        }
        if (userPreference.masterSubjectData == null) {
            setEmptyMessage(true)
            return
        }
        // The dialog cannot be cancelled, so it stays until onResponse or onFailure hides it.
        showCustomProgressDialog(false)
        iService.getLearningItemCount(
            userData.schoolId,
            userData.userId,
            userData.studentId,
            userPreference.masterGradeData.Id,
            userPreference.masterSubjectData.id,
        )
            .enqueue(
                object : Callback<FolderBean> {
                    override fun onResponse(call: Call<FolderBean>, response: Response<FolderBean>) {
                        val bean = response.body()
                        hideCustomProgressDialog()
                        if (bean != null) {
                            // rcode 100 is the only path that fills the lists. It first hides the
                            // empty message and then shows it again if no folders came back, so a
                            // library with items but no folders still shows the message.
                            if (bean.rcode != null && bean.rcode == 100) {
                                setEmptyMessage(false)
                                myLibraryList.clear()
                                myLibraryList.addAll(bean.allLibrary)
                                myLibraryAdapter.notifyDataSetChanged()

                                folderList.clear()
                                // folderList is refilled from bean.data before
                                // notifyDataSetChanged, so the adapter redraws from the new
                                // contents.
                                folderList.addAll(bean.data?.folderList!!)
                                if (folderList.isEmpty()) {
                                    setEmptyMessage(true)
                                }
                                expAdapter.notifyDataSetChanged()
                                return
                            }
                        }
                        // rcode 502, any other code and a null body all end by showing the empty
                        // message. With grade and subject both set, that only shows text and keeps
                        // the list contents.
                        if (bean != null) {
                            if (bean.rcode != null && bean.rcode == 502) {
                                setEmptyMessage(true)
                                return
                            }
                        }
                        setEmptyMessage(true)
                    }

                    // A network failure closes the progress dialog and says so; the previously
                    // shown lists stay as they were.
                    override fun onFailure(call: Call<FolderBean>, t: Throwable) {
                        hideCustomProgressDialog()
                        context?.let { Utility.showToast(it, it.getString(R.string.msg_server_call_error)) }
                    }

                })
    }

    /**
     * Builds the popup menu for one folder. Add-material is always shown; rename and delete are
     * shown only for folders whose model allows editing.
     */
    private fun showMoreMenu(actionView: View, groupPosition: Int, folderModel: FolderModel) {
        val optionMenu = PopupMenu(requireContext(), actionView, Gravity.END)
        val menuInflater = optionMenu.menuInflater
        menuInflater.inflate(R.menu.folder_edit_menu, optionMenu.menu)
        if (!folderModel.isAllowEdit) {
            optionMenu.menu.findItem(R.id.menu_rename).isVisible = false
            optionMenu.menu.findItem(R.id.menu_delete).isVisible = false
        }
        optionMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_rename -> {
                        val folderInfo = Gson().toJson(folderModel)
                        // Opens BSAddEditFolder with true and the folder as JSON. The reply comes
                        // back as a FolderModel event to onFolderGroupUpdate.
                        val bsAddEditFolder = BSAddEditFolder.newInstance(true, folderInfo)
                        bsAddEditFolder.show(parentFragmentManager, "")
                    }

                    R.id.menu_delete -> {
                        showDeleteDialog("", groupPosition, folderModel)
                    }

                    // The folder id is passed as a string extra, so AddMaterialActivity must read
                    // it with getStringExtra.
                    R.id.menu_add_learning_material -> {
                        val intent = Intent(context, AddMaterialActivity::class.java)
                        intent.putExtra("ARG_FOLDER_ID", folderModel.id.toString())
                        requireContext().startActivity(intent)
                    }

                }
                // Returning true marks every click as handled, including ids with no branch.
                return true
            }
        })
        optionMenu.show()
    }

    /**
     * Sends the delete request. On rcode 100 it removes the folder row locally with deleteGroup,
     * with no full reload; otherwise it shows the server message in an alert.
     */
    private fun deleteFolder(folderModel: FolderModel, groupPosition: Int) {
        showCustomProgressDialog(false)
        iService.deleteFolder(
            userData.userId,
            folderModel.id
        )
            .enqueue(
                object : Callback<Bean> {
                    override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                        val bean = response.body()
                        // isAdded is checked before requireContext, because the reply can arrive
                        // after the fragment has left its activity. When detached or with a null
                        // body, only the dialog is hidden.
                        if (bean != null && isAdded) {
                            if (bean.rcode != null && bean.rcode == 100) {
                                hideCustomProgressDialog()
                                Utility.showToast(requireContext(), bean.msg)
                                // The group is removed by model, not by index, so the row goes
                                // even if positions moved while the request ran.
                                expAdapter.deleteGroup(folderModel)
                            } else if (bean.rcode != null && bean.rcode == 502) {
                                hideCustomProgressDialog()
                                showMessage("Please fix errors", bean.msg!!)
                            } else {
                                hideCustomProgressDialog()
                                showMessage("Please fix errors", bean.msg!!)
                            }
                        } else {
                            hideCustomProgressDialog()
                        }

                    }

                    override fun onFailure(call: Call<Bean>, t: Throwable) {
                        hideCustomProgressDialog()
                    }

                })
    }

    /**
     * First of two dialogs. It has only a Delete button and explains the server-side rule before
     * the real confirmation.
     */
    private fun showDeleteDialog(title: String, groupPosition: Int, folderModel: FolderModel) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setTitle(title)
        builder.setMessage("This Folder will be deleted only if it has no Learning materials.")
        builder.setPositiveButton("Delete", object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, which: Int) {
                // Opens the second dialog before closing this one. The network call starts only
                // from the second dialog's Delete button.
                showConfirmDeleteDialog("", groupPosition, folderModel)
                di.dismiss()
            }

        })
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Second, final confirmation. Its Delete button starts deleteFolder and Cancel only closes the
     * dialog.
     */
    private fun showConfirmDeleteDialog(title: String, groupPosition: Int, folderModel: FolderModel) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setTitle(title)
        builder.setMessage("Are you Sure to delete this Folder? It will delete your content.")
        builder.setPositiveButton(
            "Delete", object : DialogInterface.OnClickListener {
                override fun onClick(di: DialogInterface, which: Int) {
                    deleteFolder(folderModel, groupPosition)
                    di.cancel()
                }
            })
        builder.setNegativeButton("Cancel") { dialog, _ -> dialog.cancel() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Dismisses the previous dialog, then creates a new non-cancelable one on every call. Only the
     * most recent one is referenced for dismissal.
     */
    private fun showCustomProgressDialog(canCancel: Boolean) {
        hideCustomProgressDialog()
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    fun hideCustomProgressDialog() {
        // Without the isInitialized check, a callback reaching here before any dialog was created
        // would throw on the unset lateinit field.
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing)
                customProgressDialog.dismiss()
        }

    }

    /**
     * Sends the opposite of the item's current favorite flag. The flag is flipped locally only
     * after the server returns rcode 100.
     */
    fun callMarkUserLearningStatusLike(groupPosition: Int, childPosition: Int, type: Int, v: View) {
        val reqLearningAction = LearningStatusReq()
        val learningItemModel = expAdapter.getChild(groupPosition, childPosition)
        // For example, an item with isFavorite false sends true; on success the model becomes true
        // and the row is redrawn.
        reqLearningAction.setIsFavorite(!learningItemModel.isFavorite)
        // The item's status is copied into the request only when it is non-empty. When it is null,
        // only a log line is written and the request goes without a status.
        if (learningItemModel.learningTeachingStatus == null) {
            Log.e("Status", "No Status")
        } else if (learningItemModel.learningTeachingStatus!!.isNotEmpty()) {
            reqLearningAction.setLearningTeachingStatus(learningItemModel.learningTeachingStatus)
        }

        reqLearningAction.setReferenceActionType(learningItemModel.actionType.toString())
        reqLearningAction.setStudentId(userData.studentId.toString())
        reqLearningAction.setReferenceId(learningItemModel.id.toString())

        showCustomProgressDialog(false)
        iService.markUserLearningStatus(
            userData.userId,
            userData.schoolId,
            reqLearningAction
        )
            .enqueue(
                object : Callback<Bean> {
                    override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                        // The dialog is hidden before the isAdded check, so it closes even when
                        // the fragment is no longer attached.
                        hideCustomProgressDialog()
                        if (!isAdded) return
                        val bean = response.body() ?: return
                        val rcode = bean.rcode
                        if (rcode != null && rcode == 100) {
                            Utility.showToast(requireContext(), bean.msg)
                            // Changes the same model object fetched before the request, then asks
                            // the adapter to redraw that child.
                            learningItemModel.isFavorite = !learningItemModel.isFavorite
                            expAdapter.updateChild(groupPosition, childPosition, learningItemModel)
                        } else if (rcode == 502) {

                        } else {
                            Utility.showToast(context, getString(R.string.msg_no_record_found))
                        }
                    }

                    override fun onFailure(call: Call<Bean>, t: Throwable) {
                        hideCustomProgressDialog()
                    }

                })
    }

    /**
     * Sends a new learning/teaching status chosen in the status popup. It keeps the item's current
     * favorite flag, so only the status changes in the request.
     */
    private fun callMarkLearningStatus(groupPosition: Int, childPosition: Int, status: LearningStatusModel, v: View) {
        val reqLearningAction = LearningStatusReq()
        val learningItemModel = expAdapter.getChild(groupPosition, childPosition)
        reqLearningAction.setIsFavorite(learningItemModel.isFavorite)

        reqLearningAction.setLearningTeachingStatus(status.id.toString())

        reqLearningAction.setReferenceActionType(learningItemModel.actionType.toString())
        reqLearningAction.setStudentId(userData.studentId.toString())
        reqLearningAction.setReferenceId(learningItemModel.id.toString())

        showCustomProgressDialog(false)
        iService.markUserLearningStatus(
            userData.userId, userData.schoolId, reqLearningAction
        )
            .enqueue(
                object : Callback<Bean> {
                    override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                        hideCustomProgressDialog()
                        val bean = response.body()
                        if (bean != null && isAdded) {

                            val rcode = bean.rcode
                            if (rcode != null && rcode == 100) {
                                Utility.showToast(requireContext(), bean.msg)
                                // Both the status id and its display title are stored on the
                                // model, so the row shows the new name without a reload.
                                learningItemModel.learningTeachingStatus = status.id.toString()
                                learningItemModel.learningTeachingStatusName = status.title
                                expAdapter.updateChild(groupPosition, childPosition, learningItemModel)
                            } else if (rcode == 502) {

                            } else {
                                Utility.showToast(context, getString(R.string.msg_no_record_found))
                            }
                        }

                    }

                    override fun onFailure(call: Call<Bean>, t: Throwable) {
                        hideCustomProgressDialog()
                    }

                })
    }

    /**
     * Plain alert with one OK button. It needs the fragment attached, because it uses
     * requireContext.
     */
    fun showMessage(title: String, message: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Shows a popup list of statuses near the tapped view. Choosing one sends it through
     * callMarkLearningStatus and closes the popup.
     */
    fun showLearnTeachStatus(mView: View?, groupPosition: Int, childPosition: Int) {
        val inflater = LayoutInflater.from(requireContext())
        val view: View = inflater.inflate(R.layout.lear_teach_status, null);

        // Creating the PopupWindow
        val popupWindow = PopupWindow(view, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true)


        val recyclerView: RecyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)

        // The choices come from statuses stored in UserPreference, not from a request made here.
        val adapter = LearTechStatusAdapter(requireContext(), userPreference.learTechStatusData.data)

        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        adapter.setOnItemClickListener(object : LearTechStatusAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, v: View) {
                val status = adapter.getItem(position)
                callMarkLearningStatus(groupPosition, childPosition, status, mView!!)
                popupWindow.dismiss()
            }
        })
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        var yPos = 0
        val location = IntArray(2)
        // Reads the anchor's top position within its window; location stays {0, 0} when mView is
        // null.
        mView?.getLocationInWindow(location)
        val y = location[1]
        yPos = y
        println("Position Y:$y")
        println(
            "Height:" + requireContext().resources.displayMetrics.heightPixels * 2 / 3
        )

        // The vertical offset is taken from the anchor's own height. For example, a 60px anchor at
        // y = 400 takes the else branch: -60 - 60 - 500 = -620px.
        if (yPos < -2) {
            popupWindow.showAsDropDown(mView, 0, -mView!!.height - mView.measuredHeight + 250)
        } else {
            popupWindow.showAsDropDown(mView, 0, -mView!!.height - mView.measuredHeight - 500)
        }
    }

    /**
     * A grade change reloads the lists; getFolderList returns early if a subject is not yet
     * stored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterGradeEvent(masterGrade: MasterGradeEvent?) {
        getFolderList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMasterSubjectEvent(masterSubject: MasterSubjectEvent?) {
        getFolderList()
    }

    /**
     * A FolderModel with a non-zero id is passed to the adapter's updateGroup at position 0. An id
     * of 0 reloads everything from the server, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFolderGroupUpdate(folder: FolderModel?) {
        if (folder != null) {
            if (folder.id != 0)
                expAdapter.updateGroup(0, folder)
            else
                getFolderList()
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribers receive events only between onStart and onStop. Events posted while stopped
        // are lost, and the onResume reload makes up for them.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Shows or hides the empty-state panel. Its text depends on whether both grade and subject are
     * stored.
     */
    private fun setEmptyMessage(isVisible: Boolean) {
        if (isVisible) {
            if (userPreference.masterGradeData != null && userPreference.masterSubjectData != null) {
                binding.includeBinding!!.noRecord.setVisibility(View.VISIBLE)
                binding.includeBinding!!.noRecordMsg.setText("There are no folders yet in your Library, You will see folder and learning materials as assigned by teachers. You can also create your own folders and learning materials.")
            } else {
                binding.includeBinding!!.noRecord.setVisibility(View.VISIBLE)
                binding.includeBinding!!.noRecordMsg.setText("Please select class and subject.")
                // The lists are cleared only in the missing-selection branch, so old folders are
                // not shown for a grade or subject that is no longer selected.
                folderList.clear()
                myLibraryList.clear()
                expAdapter.notifyDataSetChanged()
                myLibraryAdapter.notifyDataSetChanged()
            }
        } else {
            // Hiding also blanks the message text.
            binding.includeBinding!!.noRecord.setVisibility(View.GONE)
            binding.includeBinding!!.noRecordMsg.setText("")
        }

    }

    override fun onResume() {
        super.onResume()
        if (isEditSelect) {
            isEditSelect = false
        }

        // Reloads on every resume, including the first one after onActivityCreated and each return
        // from the material activities.
        if (userPreference.masterGradeData != null && userPreference.masterSubjectData != null)
            getFolderList()
        else
            setEmptyMessage(true)
    }

}
