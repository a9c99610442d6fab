/*
 * Lets a user create or edit a question collection: it optionally reads an existing collection as
 * JSON from the intent, fills in the title, description and image, loads share modes into a
 * spinner, lists the collection's questions and saves everything in one multipart call. onCreate
 * runs the steps in order: register on EventBus, read the argument, build the services, set up the
 * views, then fetch the questions. collectionDataModel.id is shared by the save, the question
 * fetch and both ways of opening AddEditCollQueActivity. isCollectionCreated decides whether
 * questions may be added. EventBus events open the question editor or refresh the list.
 */
package com.solvirix.scientificstudy.library

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.BaseService
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Base.viewmodel.ViewModelProviderFactory
import com.solvirix.scientificstudy.Events.api.EventService
import com.solvirix.scientificstudy.Exam.api.ExamService
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.api.StudentService
import com.solvirix.scientificstudy.Teacher.api.TeacherService
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator
import com.solvirix.scientificstudy.databinding.ActivityAddQueCollectionBinding
import com.solvirix.scientificstudy.eventModel.CollectionQuestionTypeEvent
import com.solvirix.scientificstudy.eventModel.MasterSubjectEvent
import com.solvirix.scientificstudy.library.adapter.CollQuestionAdapter
import com.solvirix.scientificstudy.library.fragm.BSCollectionQuestionType
import com.solvirix.scientificstudy.library.model.CollectionListModel
import com.solvirix.scientificstudy.library.model.ShareModeBean
import com.solvirix.scientificstudy.library.model.question.CreateCollectionBean
import com.solvirix.scientificstudy.library.model.req.CreateCollectionReq
import com.solvirix.scientificstudy.library.viewmodel.CollectionViewModel
import com.solvirix.scientificstudy.question.model.CollQuestionDetailBean
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.webservice.IService

import io.reactivex.disposables.Disposable

import java.io.IOException

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

//Arguments
private const val COLLECTION_ID = "COLLECTION_ID"
private const val IS_EDIT = "IS_EDIT"
/**
 * Intent key for the collection JSON; readArgument checks the same value as a literal string.
 */
private const val ARG_COLLECTION_DETAIL = "ARG_COLLECTION_DETAIL"
private const val QUE_TYPE = "QUE_TYPE"

/**
 * Implements AddClassNavigator so the view model can switch touch input on and off. Most of that
 * interface's other callbacks are empty here.
 */
class CreateQueCollectionActivity : BaseActivity<ActivityAddQueCollectionBinding, CollectionViewModel>(), View.OnClickListener,
    AddClassNavigator {

    /**
     * Assigned from the base binding in onCreate. Every view access goes through it, so nothing
     * may touch the views before that assignment.
     */
    lateinit var mViewBinding: ActivityAddQueCollectionBinding
    /**
     * Set by getViewModel. onCreate reads it right after super.onCreate, so getViewModel must have
     * run by then or the lateinit access throws.
     */
    private lateinit var mViewModel: CollectionViewModel
    /**
     * Registered in the init block, so registration happens at construction, before the activity
     * reaches STARTED, which androidx requires.
     */
    private lateinit var resultLauncher: ActivityResultLauncher<Intent>
    private lateinit var collQuestionAdapter: CollQuestionAdapter
    private lateinit var context: Context
    var disposable: Disposable? = null
    lateinit var iService: IService
    lateinit var studentService: StudentService
    lateinit var teacherService: TeacherService
    lateinit var examService: ExamService
    lateinit var eventService: EventService
    lateinit var baseService: BaseService
    lateinit var userPref: UserPreference
    /**
     * Replaced in onCreate by the stored user; it supplies the user, school and student ids for
     * the save request.
     */
    private var userData = UserModel()
    /**
     * Starts as an empty model for a new collection, is replaced by the parsed JSON in setData,
     * and gets the server id after a successful save.
     */
    private var collectionDataModel = CollectionListModel()
    private lateinit var role: String
    private lateinit var strCollData: String
    /**
     * Set only by the gallery picker and cleared by delete. An image shown from an existing
     * imagePath leaves it null, so a save uploads a file only for a newly picked image.
     */
    private var imageUri: Uri? = null
    /**
     * "assigned" for the Teacher role and "all" for any other role; it is set in onCreate.
     */
    var mode: String? = null
    /**
     * Backing list handed to shareModeAdapter. getShareMode fills it later and then calls
     * notifyDataSetChanged.
     */
    var shareModeList: java.util.ArrayList<DropDownModel>? = null
    var shareModeAdapter: DropDownAdapter? = null
    /**
     * true once an image is shown and false after delete; attachObserver hides the attach label
     * while it is true.
     */
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * true when the activity opens with an existing collection or after a save returns rcode 100.
     * Until then the add-question button only shows a message.
     */
    private var isCollectionCreated = false

    /**
     * shareModeId is written by the spinner listener and the other fields are filled in
     * addCollection. The same instance is reused across saves.
     */
    private var collectionReq = CreateCollectionReq()


    init {
        resultLauncher = registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult(),
            ActivityResultCallback<ActivityResult> { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val imageUri = data!!.data
                    // A null uri is ignored. If decoding throws, the error is printed and
                    // isImageAttach and imageUri keep their old values, because
                    // inflateImageAttachment sets them only after the image call.
                    if (imageUri != null) {
                        try {
                            inflateImageAttachment(imageUri)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.context = this
        // Paired with unregister in onDestroy; the two @Subscribe methods receive events only
        // while registered.
        EventBus.getDefault().register(this)
        mViewBinding = binding
        mViewBinding.viewModel = mViewModel
        mViewModel.setNavigator(this)
        userPref = UserPreference.getInstance(context)
        userData = userPref.userData
        // Must follow the binding and userPref setup, because setData writes to the views and
        // attachImage reads userPref.schoolData.
        readArgument()
        eventService = DataRepo(EventService::class.java, context).service
        baseService = DataRepo(BaseService::class.java, context).service
        teacherService = DataRepo(TeacherService::class.java, context).service
        examService = DataRepo(ExamService::class.java, context).service
        studentService = DataRepo(StudentService::class.java, context).service
        // The services must exist before initializeViews, since getShareMode there uses iService
        // right away.
        iService = DataRepo(IService::class.java, context).service
        role = userData.roleTitle
        // Teachers only see assigned items, other roles see all
        mode = if (role == "Teacher") "assigned" else "all"
        initializeViews()

        // Runs after readArgument, so an existing collection's id is sent. A new collection sends
        // whatever id the empty model holds.
        getCollectionQuestion()
    }

    private fun readArgument() {
        if (intent.hasExtra("ARG_COLLECTION_DETAIL")) {
            isCollectionCreated = true
            // The JSON is kept as a string and parsed only in setData.
            strCollData = intent.getStringExtra("ARG_COLLECTION_DETAIL").toString()
            setData()
        }
    }

    /**
     * Null title, description or imagePath values are skipped, so those views keep their layout
     * defaults.
     */
    private fun setData() {
        val gson = Gson()
        collectionDataModel = gson.fromJson(strCollData, CollectionListModel::class.java)
        collectionDataModel.description?.let { mViewBinding.edtDescription.setText(it) }
        collectionDataModel.title?.let { mViewBinding.edtTitle.setText(it) }
        collectionDataModel.imagePath?.let { attachImage(it) }
    }

    /**
     * Builds the URL as Constants.HTTPS + school subDomain + Constants.SUBDOMAIN + imagePath. It
     * marks the image as attached but leaves imageUri null, and the !! throws if schoolData is
     * missing.
     */
    private fun attachImage(imagePath: Any) {
        isImageAttach.value = true
        val imageUrl = StringBuilder().append(Constants.HTTPS).append(userPref.schoolData!!.subDomain)
            .append(Constants.SUBDOMAIN).append(imagePath).toString()
        Glide.with(this).load(imageUrl)
            .apply(
                RequestOptions().placeholder(R.drawable.ic_launcher_background).transform(
                    RoundedCorners(20)
                )
            ).into(mViewBinding.imgQuestion)
    }

    /**
     * Tied to this activity's lifecycle. The LiveData starts with no value, so the label keeps its
     * layout visibility until the first true or false is set.
     */
    private fun attachObserver() {
        isImageAttach.observe(this, object : Observer<Boolean> {
            override fun onChanged(aBoolean: Boolean) {
                if (aBoolean) {
                    mViewBinding.txtImageAttachment.visibility = View.GONE
                } else {
                    mViewBinding.txtImageAttachment.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The instance that is stored and returned comes from ViewModelProviders, scoped to this
     * activity; the directly constructed one is replaced right away.
     */
    override fun getViewModel(): CollectionViewModel {
        mViewModel = CollectionViewModel()
        ViewModelProviderFactory(mViewModel)
        mViewModel = ViewModelProviders.of(this).get(CollectionViewModel::class.java)
        return mViewModel
    }

    private fun getStoragePermissions() {

    }

    private fun attachClickListener() {
        mViewBinding.btnAddCollection.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isCollectionCreated) {
                    // A CollectionQuestionTypeEvent posted on the bus is handled by
                    // onCollectionQueSelectedEvent, which opens the editor for that type.
                    BSCollectionQuestionType.newInstance().show(supportFragmentManager, "")
                } else {
                    showMessage(
                        getString(R.string.str_pls_fix_error),
                        "Please save the collection first then you can add questions."
                    )
                }
            }
        })
        mViewBinding.imgSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMoreMenu(mViewBinding.imgSetting)
            }

        })
        mViewBinding.txtImageAttachment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Asks a gallery app for one image from external media; the chosen uri comes back
                // through the launcher callback in init.
                val pickIntent = Intent(Intent.ACTION_PICK)
                pickIntent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*"
                )

                // If no app can handle the pick, the exception is printed and nothing else
                // happens.
                try {
                    resultLauncher.launch(pickIntent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        })

        mViewBinding.imgDeleteImage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears both the flag and the uri, so the label shows again and the next save
                // sends no image file; resource 0 clears the drawable.
                isImageAttach.value = false
                imageUri = null
                mViewBinding.imgQuestion.setImageResource(0);
            }

        })

        mViewBinding.txtSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isValid()) {
                    addCollection()
                }
            }
        })

        mViewBinding.imgCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Posts MasterSubjectEvent before finishing, the same as onBackPressed, so
                // listeners hear it however the screen closes.
                EventBus.getDefault().post(MasterSubjectEvent())
                finish()
            }
        })
    }

    override fun onBackPressed() {
        EventBus.getDefault().post(MasterSubjectEvent())
        super.onBackPressed()
    }

    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(message)
        // OK only dismisses the dialog; showMessage has no other action.
        builder.setPositiveButton("OK") { dialog: DialogInterface?, _: Int -> dialog!!.cancel() }
        builder.create().show()
    }

    /**
     * Below API 28 the bitmap is decoded on the calling thread through MediaStore.getBitmap, which
     * can throw IOException. From API 28 on, Glide loads it with rounded corners and a
     * placeholder.
     */
    @Throws(IOException::class)
    fun inflateImageAttachment(uri: Uri?) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            val bitmap = MediaStore.Images.Media.getBitmap(
                this.contentResolver,
                uri
            )
            mViewBinding.imgQuestion.setImageBitmap(bitmap)
        } else {
            Glide.with(this).load(uri)
                .apply(
                    RequestOptions().placeholder(R.drawable.ic_launcher_background).transform(
                        RoundedCorners(20)
                    )
                ).into(mViewBinding.imgQuestion)
        }
        // Recorded whichever branch showed the image; addCollection uploads an image only when
        // imageUri is set.
        isImageAttach.value = true
        imageUri = uri
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_que_collection
    }

    /**
     * attachAdapter must run before getShareMode, whose response fills shareModeList. It must also
     * run before getCollectionQuestion in onCreate, which submits to collQuestionAdapter.
     */
    private fun initializeViews() {
        setToolbar()
        initViewModel()
        attachObserver()
        attachAdapter()
        attachClickListener()
        getShareMode()
    }


    private fun setToolbar() {
        setSupportActionBar(mViewBinding.toolbar)
        Utility.SetToolbar(context, "Create Collection", "")
    }

    override fun onSupportNavigateUp(): Boolean {
        // Routes up-navigation through onBackPressed so MasterSubjectEvent is still posted.
        onBackPressed()
        return true
    }

    private fun initViewModel() {}

    override fun enableUserInteraction() {
        // FLAG_NOT_TOUCHABLE makes the window ignore touches; clearing it turns input back on.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
    }

    override fun disableUserInteraction() {
        getWindow().setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        );
    }

    override fun getUserModel(): UserModel {
        return userData
    }


    override fun showTitleError(strmessage: String) {

    }

    override fun showDateError(strmessage: String) {

    }

    /**
     * Only the first failing check shows a message. For example, title "Algebra" with an empty
     * description shows the description message and returns false. A shareModeId of "0" means no
     * real share mode was picked.
     */
    fun isValid(): Boolean {
        if (mViewBinding.edtTitle.text!!.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required collection title.")
        } else if (mViewBinding.edtDescription.text!!.length == 0) {
            showMessage(getString(R.string.str_pls_fix_error), "Required collection Description.")
        } else if (collectionReq.shareModeId == "0") {
            showMessage(getString(R.string.str_pls_fix_error), "Please select visible to.")
        } else {
            return true
        }
        return false
    }


    override fun saveClass(input: AddClassModel) {

    }

    override fun onClick(v: View) {

    }

    /**
     * Shown by addCollection and getCollectionQuestion and hidden in their callbacks.
     */
    fun showCustomProgressDialog() {
        mViewBinding.progressBar.visibility = View.VISIBLE
    }

    fun hideCustomProgressDialog() {
        mViewBinding.progressBar.visibility = View.GONE
    }


    private fun attachAdapter() {
        collQuestionAdapter = CollQuestionAdapter()
        collQuestionAdapter.setOnItemClickListener(object : CollQuestionAdapter.OnItemClickListener {
                override fun onItemClick(position: Int, view: View?) {
                    run {
                        // Opens the tapped question in edit mode, passing its id, this
                        // collection's id and its type wrapped as an event. The !! throws if
                        // questionType is null.
                        val intent = Intent(context, AddEditCollQueActivity::class.java)
                        // The qualified name resolves to the companion constant, whose value is
                        // "IS_EDIT".
                        intent.putExtra(CreateQueCollectionActivity.IS_EDIT, true)
                        intent.putExtra(
                            Constants.EXTRA_SELECTED_QUE_ID,
                            collQuestionAdapter.currentList[position].id.toString()
                        )
                        intent.putExtra("COLLECTION_ID", collectionDataModel.id.toString())
                        intent.putExtra(
                            "QUE_TYPE",
                            CollectionQuestionTypeEvent(collQuestionAdapter.currentList[position].questionType!!)
                        )
                        startActivity(intent)
                    }
                }
            })

        mViewBinding.rvQuestion.layoutManager = LinearLayoutManager(this)
        mViewBinding.rvQuestion.adapter = collQuestionAdapter

        shareModeList = java.util.ArrayList()
        shareModeAdapter = DropDownAdapter(context, R.layout.row_spinner, shareModeList)
        mViewBinding.spShareMode.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Ids -1 and 0 both become "0", which isValid rejects. For example, the placeholder
            // with id 0 stores "0", and an item with id 3 stores "3".
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                val dropDownModel = shareModeAdapter!!.getItem(position)!!
                if ((dropDownModel.id != -1) && (dropDownModel.id != 0)) {
                    collectionReq.shareModeId = dropDownModel.id.toString()
                } else {
                    collectionReq.shareModeId = 0.toString()
                }
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }

        }
        mViewBinding.spShareMode.setAdapter(shareModeAdapter)
    }

    private fun showMoreMenu(actionView: View) {
        // Gravity.END aligns the popup's end edge with the settings icon.
        val popupMenu = PopupMenu(this, actionView, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.collection_menu, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                // Only the add-video item starts an activity. Returning true consumes every item
                // click.
                if (item.itemId == R.id.menu_add_video) {
                    startActivity(Intent(this@CreateQueCollectionActivity, YoutubeVideoActivity::class.java))
                }
                return true
            }

        })
        popupMenu.show()
    }


    /**
     * The rcode values decide what happens. 100 adds the server items and shows the message, 502
     * only shows the message, and any other code does nothing.
     */
    private fun getShareMode() {
        iService.getItemShareMode().enqueue(object : Callback<ShareModeBean?> {
            override fun onResponse(call: Call<ShareModeBean?>, response: Response<ShareModeBean?>) {
                val shareModeBean = response.body()
                // Called on every response even though getShareMode never shows the progress bar.
                hideCustomProgressDialog()
                if (shareModeBean != null) {
                    if (shareModeBean.rcode != null) {
                        if (shareModeBean.rcode == 100) {
                            if (shareModeBean.data != null && shareModeBean.data!!.isNotEmpty()) {
                                shareModeList!!.addAll(shareModeBean.data!!.map {
                                    DropDownModel(
                                        it.id,
                                        it.title
                                    )
                                })
                            }
                            Utility.showToast(this@CreateQueCollectionActivity, shareModeBean.msg)
                        } else if (shareModeBean.rcode == 502) {
                            Utility.showToast(this@CreateQueCollectionActivity, shareModeBean.msg)
                        }
                    }

                    // Inserted at index 0 whenever the body is non-null, so the server items move
                    // down by one. If the body is null or the call fails, the spinner stays empty
                    // with no placeholder.
                    shareModeList!!.add(0, DropDownModel(0, "Visible To"))
                    shareModeAdapter!!.notifyDataSetChanged()
                    // Preselect the collection's current share mode
                    val i = shareModeList!!.indexOfFirst { it.id == collectionDataModel.shareModeId }
                    // For example, list [0 Visible To, 2 Public, 5 Private] with shareModeId 5
                    // gives i = 2. A changed selection fires onItemSelected, which copies the id
                    // into collectionReq.
                    if (i != -1) {
                        mViewBinding.spShareMode.setSelection(i)
                    }
                }
            }

            // A failed call leaves the spinner empty and shows no message.
            override fun onFailure(call: Call<ShareModeBean?>, t: Throwable) {
            }
        }
        )
    }

    /**
     * Intent keys for this activity; IS_EDIT here is the one reached through the qualified name in
     * attachAdapter.
     */
    companion object {
        private const val DATA = "DATA"
        private const val IS_ADD = "IS_ADD"
        private const val IS_EDIT = "IS_EDIT"
        private const val IS_VIEW = "IS_VIEW"
    }

    private fun addCollection() {
        showCustomProgressDialog()

        // The multipart body always carries an empty "name" part. The collection fields go
        // separately as a JSON string.
        val requestBodyBuilder = MultipartBody.Builder()
        requestBodyBuilder.addFormDataPart("name", "")
        if (imageUri != null) {
            // The picked content uri is turned into a file path by RealPathUtil before the file is
            // wrapped; the !! throws if prepareFilePart returns null.
            if (imageUri!!.path != null) {
                val filePart = MultipartUtil.prepareFilePart(
                    this,
                    "image",
                    RealPathUtil.getRealPath(context, imageUri)
                )
                requestBodyBuilder.addPart(filePart!!)
            }
        }

        collectionReq.setId(collectionDataModel.id.toString())
        collectionReq.setUserId(userData.userId.toString())
        collectionReq.setSchoolId(userData.schoolId.toString())
        collectionReq.setStudentId(userData.studentId.toString())
        collectionReq.setTitle(mViewBinding.edtTitle.text.toString())
        collectionReq.setDescription(mViewBinding.edtDescription.text.toString())
        // Grade and subject come from the master data stored in preferences. When either is null
        // the request keeps its previous value.
        val gradeData = userPref.masterGradeData
        if (gradeData != null) {
            collectionReq.setGrade(gradeData.Id.toString())
        }
        val subjectData = userPref.masterSubjectData
        if (subjectData != null) {
            collectionReq.setSubjectId(subjectData.id.toString())
        }
        // The learning/teaching status is always sent as "1".
        collectionReq.setLearningTeachingStatus(1.toString())
        val strRequest = Gson().toJson(collectionReq)
        Log.e("Collection-->", strRequest)
        // Only the parts of the built body are passed, together with the JSON request string.
        iService.addCollection(strRequest, requestBodyBuilder.build().parts).enqueue(object : Callback<CreateCollectionBean?> {
                override fun onResponse(call: Call<CreateCollectionBean?>, response: Response<CreateCollectionBean?>) {
                    val createCollectionBean = response.body()
                    hideCustomProgressDialog()
                    if (createCollectionBean != null) {
                        // Only rcode 100 unlocks adding questions and stores the returned id.
                        // Once stored, later saves send that id.
                        Utility.showToast(this@CreateQueCollectionActivity, createCollectionBean.msg)
                        if (createCollectionBean.rcode == 100) {
                            isCollectionCreated = true
                            val createCollectionDataModel = createCollectionBean.getData()
                            // The !! calls throw if the success response lacks data or an id.
                            val id = createCollectionDataModel!!.id
                            collectionDataModel.id = id!!
                        }
                    }
                }

                // A network failure only hides the progress bar and shows a toast;
                // isCollectionCreated and the id stay unchanged.
                override fun onFailure(call: Call<CreateCollectionBean?>, t: Throwable) {
                    hideCustomProgressDialog()
                    Utility.showToast(this@CreateQueCollectionActivity, getString(R.string.msg_server_call_error))
                }
            })
    }

    /**
     * Fetches the questions for the stored user and this collection id. A null body, a non-100
     * rcode or null data leaves the current list as it is.
     */
    private fun getCollectionQuestion() {
        showCustomProgressDialog()
        iService.getQuestionsFromCollection(
            userPref.userData.userId.toString(), collectionDataModel.id.toString()
        ).enqueue(object : Callback<CollQuestionDetailBean?> {
            override fun onResponse(
                call: Call<CollQuestionDetailBean?>,
                response: Response<CollQuestionDetailBean?>
            ) {
                val getCollQuestionBean = response.body()
                hideCustomProgressDialog()
                if (getCollQuestionBean != null) {
                    if (getCollQuestionBean.rcode == 100) {
                        val questionDataModelList = getCollQuestionBean.getData()
                        if (questionDataModelList != null) {
                            // submitList lets the adapter compare the new list with its
                            // currentList, which the item click handler indexes.
                            collQuestionAdapter.submitList(questionDataModelList)
                        }
                    }
                }
            }

            override fun onFailure(call: Call<CollQuestionDetailBean?>, t: Throwable) {
                hideCustomProgressDialog()
            }
        }
        )
    }

    /**
     * Logs every start at error level.
     */
    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
    }

    override fun onDestroy() {
        // disposable is released only if it was set and is still live.
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
        // Unregistered before super.onDestroy, so no bus event reaches a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollectionQueSelectedEvent(event: CollectionQuestionTypeEvent?) {
        // Opens the editor without IS_EDIT, passing only the collection id and the chosen question
        // type.
        val intent = Intent(this, AddEditCollQueActivity::class.java)
        intent.putExtra("COLLECTION_ID", collectionDataModel.id.toString())
        intent.putExtra("QUE_TYPE", event)
        startActivity(intent)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateQuestionList(event: QueDetailRes) {
        getCollectionQuestion()
    }
}
