/*
 * Edits an existing learning material: the fragment reads the material JSON from its arguments,
 * fetches the full detail from the server, and shows the title, description, topic and current
 * attachments in a list. New attachments come from a popup menu (gallery image, camera photo,
 * document, recorded audio, plain link or video link) and are appended to materialMediaItem, the
 * same list the adapter displays, so each change to it is followed by notifyDataSetChanged. Items
 * loaded from the server are flagged as uploaded; removing one deletes it on the server first,
 * while a new item is just dropped from the list. Tapping the host activity's save button
 * validates the title, then sends the request JSON plus the new items as multipart form fields and
 * file parts, and finishes the activity when the server answers with rcode 100. The load, add and
 * save paths share the attachment type codes 1, 2, 3, 5 and 7.
 */
package com.solvirix.scientificstudy.material.fragment.edit

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.Utilities.AudioRecorder
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.URIPathHelper
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentLearningMaterialBinding
import com.solvirix.scientificstudy.eventModel.TopicEvent
import com.solvirix.scientificstudy.material.EditMaterialActivity
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialDetailData
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import com.tougee.recorderview.AudioRecordView
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import okhttp3.MultipartBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Receives the chosen topic from the topic bottom sheet through TopicListListener, and the start,
 * end and cancel of a recording from the record view through AudioRecordView.Callback;
 * attachListener and onViewCreated set up these two links.
 */
class EditLearningMaterialFragment : Fragment(), BSTopicListFragment.TopicListListener,
    AudioRecordView.Callback {
    /**
     * Request code passed with the RECORD_AUDIO permission request from the audio menu entry.
     */
    private var RECORD_AUDIO = 0
    var audioPath: String? = null
    private var audioRecord: AudioRecorder? = null
    lateinit var binding: FragmentLearningMaterialBinding
    internal lateinit var customProgressDialog: CustomProgressDialog
    lateinit var iService: IService
    private var isEdit = false
    /**
     * Content URI from FileProvider for the temp photo file, handed to the camera as its output
     * target; the camera callback reads realPath instead, the plain path of the same file.
     */
    private lateinit var mImageCaptureUri: Uri
    /**
     * Starts as the material parsed from the arguments JSON and is replaced by the server copy in
     * setData; the save request sends its id, folder id and topic id, and onTopicListRowClick
     * writes the topic id into it.
     */
    private var materialData: MaterialDetailData? = null
    private lateinit var materialMediaAdapter: MaterialMediaAdapter
    /**
     * Last attachment type chosen in the menu. Of its values only 2 is checked, when the link
     * panel's Done button decides between a video link (2) and a plain link (1).
     */
    private var selectedMediaId = 0
    private lateinit var strMaterialData: String
    private var topidData: TopicDataModel? = null
    private lateinit var userData: UserModel
    private lateinit var userPref: UserPreference
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The one list backing materialMediaAdapter, which receives it in onActivityCreated; each add
     * or remove here must be followed by notifyDataSetChanged for the screen to match.
     */
    var materialMediaItem = ArrayList<MaterialMediaModel>()
    private var folderId = ""
    private val AUDIO_RECORDER_FOLDER = "AudioRecorder"
    private val AUDIO_RECORDER_FILE_EXT_3GP: String = ".3gp"
    private val AUDIO_RECORDER_FILE_EXT_MP3: String = ".mp3"
    private val file_exts = arrayOf(AUDIO_RECORDER_FILE_EXT_MP3, AUDIO_RECORDER_FILE_EXT_3GP)
    var surveyImagesParts: Array<MultipartBody.Part?> = arrayOfNulls(2)
    /**
     * filename builds a new timestamped path on every read: file takes a new one at each read, so
     * every recording keeps a file of its own; the lazy tmpFile keeps its first for the fragment's
     * lifetime.
     */
    private val file: File
        get() = File(filename).apply {
            if (!exists()) {
                createNewFile()
            }
        }
    private val tmpFile by lazy {
        File(filename).apply {
            if (!exists()) {
                createNewFile()
            }
        }
    }
    /**
     * Example path: <external music dir>/SPT/AudioRecorder/1700000000000.mp3. The extension is
     * file_exts[0], the AUDIO_RECORDER_FILE_EXT_MP3 value ".mp3". The folder is created on each
     * read if it is missing.
     */
    private val filename: String
        get() {
            val filepath = File(
                requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC),
                "SPT" + File.separator + AUDIO_RECORDER_FOLDER
            )
            if (!filepath.exists()) {
                filepath.mkdirs()
            }
            return (filepath.absolutePath + "/" + System.currentTimeMillis()
                    + file_exts[0])
        }
    /**
     * The launchers are field initializers because registerForActivityResult has to be called
     * before the fragment is created. This one lists a picked image as type 5, storing the file
     * path that URIPathHelper resolves from the content URI; a cancelled pick or a null URI adds
     * nothing.
     */
    private var galleryLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data!!
                val selectedImageUri = result.data!!.data
                if (selectedImageUri != null) {
                    try {
                        materialMediaItem.add(
                            MaterialMediaModel(
                                5,
                                URIPathHelper().getPath(
                                    requireContext(),
                                    selectedImageUri!!
                                ).toString()
                            )
                        )
                        materialMediaAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    private var realPath = ""
    /**
     * Lists the camera photo as type 5 under realPath, which createImageFile set just before
     * launch; the camera wrote the image to that file through EXTRA_OUTPUT, so the result intent
     * itself is not read.
     */
    private var cameraLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback<ActivityResult?> { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                materialMediaItem.add(
                    MaterialMediaModel(
                        5, realPath
                    )
                )
                materialMediaAdapter.notifyDataSetChanged()
            }
        })
    /**
     * Lists a picked document as type 3; as with the gallery, a result other than RESULT_OK or a
     * null URI leaves the list unchanged.
     */
    private var documentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data!!
                // This stores the URI itself, resolved to a file when it is uploaded later as a
                // type-3 "documentfile" part.
                val selectedDocUri = result.data!!.data
                if (selectedDocUri != null) {
                    try {
                        materialMediaItem.add(
                            MaterialMediaModel(
                                3,
                                selectedDocUri
                            )
                        )
                        materialMediaAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys match those put in newInstance. The material JSON must parse to an object with
        // an id, since getDetail passes that id with !!.
        arguments?.let {
            folderId = it.getString("ARG_FOLDER_ID").toString()
            isEdit = it.getBoolean("IS_EDIT", false)
            strMaterialData = it.getString("EXT_MATERIAL_ITEM_DATA").toString()
            val gson = Gson()
            materialData = gson.fromJson(strMaterialData, MaterialDetailData::class.java)
        }
        // The API client is built once here and used by the detail, save and delete calls.
        iService = DataRepo(IService::class.java, context).service
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_learning_material,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks for camera and storage permissions up front; the menu entries that need them do
        // nothing until they are granted.
        checkPermission()
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.getUserData()
        // The record view gets the activity and this fragment as its callback, so onRecordStart,
        // onRecordEnd and onRecordCancel below drive the recorder.
        binding.recordView.setActivity(requireActivity())
        binding.recordView.setCallback(this)
        attachObserver()
        attachListener()
        // Both the link entry panel and the recorder panel start hidden; the attachment menu shows
        // one of them on demand.
        binding.relYoutubeLinkAttachment!!.visibility = View.GONE
        binding.relAudioRecord!!.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The adapter is built here, after onViewCreated, and the detail is fetched only once the
        // adapter exists, because setData notifies it. Tapping an item sends the tapped position
        // and the item at it to deleteAttachment.
        materialMediaAdapter = MaterialMediaAdapter(requireContext(), materialMediaItem)
        materialMediaAdapter.setOnItemClickListener(object :
            MaterialMediaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                deleteAttachment(position, materialMediaAdapter.getItemData(position))
            }
        })
        binding.recyclerView!!.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView!!.adapter = materialMediaAdapter
        getDetail()
    }

    private fun attachObserver() {
        isImageAttach.observe(viewLifecycleOwner, Observer<Boolean> { })
    }

    private fun attachListener() {
        // The attachment label opens the type menu anchored to itself.
        binding.txtAttachment!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showMoreMenu(binding.txtAttachment)
            }
        })
        // Done on the link panel: an empty field shows an error and keeps the panel open;
        // otherwise the link is listed, the field cleared and the panel hidden.
        binding.imgDone!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val link = binding.edtVideoLink!!.text.toString()
                if (link.isEmpty()) {
                    showMessage("Please fix errors", "Required video link")
                    binding.edtVideoLink!!.requestFocus()
                } else {
                    // The link entered here is stored as type 2 when video was picked in the menu,
                    // else as type 1.
                    materialMediaItem.add(MaterialMediaModel(if (selectedMediaId == 2) 2 else 1, link))
                    materialMediaAdapter.notifyDataSetChanged()

                    binding.edtVideoLink!!.setText("")
                    binding.relYoutubeLinkAttachment!!.visibility = View.GONE
                }
            }
        })
        // Opens the topic list bottom sheet with this fragment as its listener, so the picked row
        // comes back through onTopicListRowClick.
        binding.edtTopic!!.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val topicListFragment = BSTopicListFragment.newInstance(0, 0)
                topicListFragment.mListener = this@EditLearningMaterialFragment
                topicListFragment.show(parentFragmentManager, "")
            }
        })
        (context as EditMaterialActivity?)!!.findViewById<AppCompatTextView>(R.id.txtSave)
            .setOnClickListener(object : View.OnClickListener {
                // The save button lives in the host activity and is found through the context, so
                // this fragment must be hosted by EditMaterialActivity. Saving runs only when
                // isValidData passes.
                override fun onClick(view: View?) {
                    if (isValidData()) {
                        addMaterialArray()
                    }
                }
            })
    }

    /**
     * Loads the full material by the id from the arguments, together with the user, school,
     * student and academic year ids of the stored user. A non-cancellable progress dialog stays up
     * until either callback hides it.
     */
    private fun getDetail() {
        showCustomProgressDialog(false)
        val call = iService.getMaterialDetail(
            userData.getUserId()!!,
            userData.getSchoolId()!!,
            userData.getStudentId()!!,
            userData.getAcademicyearId()!!,
            materialData?.getId()!!
        )
        call.enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(
                call: Call<MaterialDetailBean>,
                response: Response<MaterialDetailBean>
            ) {
                // Retrofit gives a null body for a non-2xx answer, which is then treated like any
                // code other than 100 and leaves the fields empty.
                val materialData = response.body()
                hideCustomProgressDialog()
                if (materialData != null && materialData.rcode == 100) {
                    setData(materialData.getData())
                }
            }

            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
            }
        })
    }

    /**
     * Replaces materialData with the server copy and appends each attachment of a known type (1,
     * 2, 3, 5 or 7) to the list as already uploaded, keeping its server id and attachment key for
     * deletion; other types are skipped. Links and videos (1, 2) take the attachment value, files
     * (3, 5, 7) the physical path. Items are appended to what the list already holds.
     */
    private fun setData(data: MaterialDetailData?) {
        materialData = data
        binding.edtQueTitle!!.setText(data?.getTitle())
        binding.edtDescription!!.setText(data?.getDescription())
        if (data != null) {
            // The topic field keeps its text when the server gives no topic title or an empty one.
            if (data.getELearningTopicTitle() != null && data.getELearningTopicTitle().length > 0)
                binding.edtTopic!!.setText(data.getELearningTopicTitle())
        }
        if (data != null) {
            if (data.getItemAttachment() != null) {
                for (item in data.getItemAttachment()!!) {
                    when (item.getAttachmentType()) {
                        1 -> materialMediaItem.add(
                            MaterialMediaModel(
                                item.getId()!!,
                                1,
                                item.getAttachment().toString(),
                                true,
                                item.getAttachmentKey()
                            )
                        )
                        2 -> materialMediaItem.add(
                            MaterialMediaModel(
                                item.getId()!!,
                                2,
                                item.getAttachment().toString(),
                                true,
                                item.getAttachmentKey()
                            )
                        )
                        3 -> materialMediaItem.add(
                            MaterialMediaModel(
                                item.getId()!!,
                                3,
                                item.getPhicalPath().toString(),
                                true,
                                item.getAttachmentKey()
                            )
                        )
                        5 -> materialMediaItem.add(
                            MaterialMediaModel(
                                item.getId()!!,
                                5,
                                item.getPhicalPath().toString(),
                                true,
                                item.getAttachmentKey()
                            )
                        )
                        7 -> materialMediaItem.add(
                            MaterialMediaModel(
                                item.getId()!!,
                                7,
                                item.getPhicalPath().toString(),
                                true,
                                item.getAttachmentKey()
                            )
                        )
                    }
                }
            }
        }
        // One notify after the loop covers all the appended items.
        materialMediaAdapter.notifyDataSetChanged()
    }

    /*
       Validation
    */
    private fun isValidData(): Boolean {
        // Only the title is checked: empty text fails with a dialog, while null text passes.
        if (binding.edtQueTitle!!.text != null && binding.edtQueTitle!!.text!!.isEmpty()) {
            showMessage(requireContext().getString(R.string.str_pls_fix_error), "Required material title")
            return false
        }
        return true
    }

    /**
     * Builds the save request. The JSON part comes from materialData and the two text fields, and
     * the multipart part holds only items not yet uploaded. Example: a list with one loaded image,
     * one new link and one new photo sends an empty videourl field, the link in the link field and
     * one imagefile part.
     */
    private fun addMaterialArray() {
        // Kotlin's toString on a null value yields the text "null", so a missing id, folder id or
        // topic id goes out as that text.
        val materialId = materialData?.getId().toString()
        val parentFolderId = materialData?.getELearningOriginalFolderId().toString()
        val materialTitle = binding!!.edtQueTitle!!.text.toString()
        val materialDesc = binding!!.edtDescription!!.text.toString()
        // The material type is fixed at 3, and the removal id list is always empty; deletions have
        // already gone to the server through deleteAttachment.
        val materialType = 3.toString()
        val removeAttachmentIds = ""
        val topicId = materialData?.getELearningTopicId().toString()
        var materialReq = MaterialReq(
            parentFolderId,
            materialTitle, materialDesc, materialType, removeAttachmentIds, "learningmaterial",
            topicId
        )
        materialReq.setId(materialId)
        val builder = MultipartBody.Builder()
        val multiMediaData = materialMediaAdapter.itemList
        // Each form field carries the comma-joined list of its type's items (2 video, 1 link) not yet
        // uploaded, each item in its toString form; with none, the joined string is empty. Types 1
        // and 2 get no file part in the loop below.
        builder.addFormDataPart("videourl", multiMediaData.filter { it.mediaType==2&& !it.isUploaded}.joinToString(separator = ","))
        builder.addFormDataPart("link", multiMediaData.filter { it.mediaType==1&& !it.isUploaded}.joinToString(separator = ","))
        // Only file types 3, 5 and 7 add a part, each under its own field name. A path stored as a
        // string (camera, gallery, recording) is used as is; a stored URI (document) is first
        // resolved to a file path by RealPathUtil. prepareFilePart must return a part, or the !!
        // throws before anything is sent.
        for (item in multiMediaData.filter { !it.isUploaded }.toList()) {
            when (item.mediaType) {
                3 -> builder.addPart(
                    MultipartUtil.prepareFilePart(
                        requireContext(),
                        "documentfile",
                        if (item.getMediaUri() == null) {
                            item.getMediaUrl()
                        } else {
                            RealPathUtil.getRealPath(context, item.getMediaUri())
                        }
                    )!!
                )

                5 -> builder.addPart(
                    MultipartUtil.prepareFilePart(
                        requireContext(),
                        "imagefile",
                        if (item.getMediaUri() == null) {
                            item.getMediaUrl()
                        } else {
                            RealPathUtil.getRealPath(context, item.getMediaUri())
                        }
                    )!!
                )

                7 -> builder.addPart(
                    MultipartUtil.prepareFilePart(
                        requireContext(),
                        "audiofile",
                        if (item.getMediaUri() == null) {
                            item.getMediaUrl()
                        } else {
                            RealPathUtil.getRealPath(context, item.getMediaUri())
                        }
                    )!!
                )
            }
        }
        val serverStudntId = userData!!.getStudentId()
        val studentId = userData!!.getStudentId()
        // Class and subject ids come from the selections saved in preferences, or 0 when none is
        // stored.
        val classId = if (userPref.getClassData() != null) userPref.getClassData().Id!! else 0
        val subjectId =
            if (userPref.getSubjectData() != null) userPref.getSubjectData().getId()!! else 0
        // The inline progress bar, not the dialog, marks the save; both callbacks hide it again.
        binding.progressBar!!.visibility = View.VISIBLE
        val gSon = Gson()
        // The request object travels as a JSON string next to the multipart parts.
        val strReq = gSon.toJson(materialReq)
        Log.e("Json-->", strReq)
        val call =
            iService.addMaterialWithArray(
                strReq,
                userData!!.getUserId()!!,
                userData!!.getSchoolId()!!,
                studentId,
                classId,
                subjectId,
                userData!!.getAcademicyearId()!!,
                builder.build().parts
            )
        // On rcode 100 the server message is shown as a toast and the host activity closes; any
        // other answer keeps the screen open with the user's edits.
        call.enqueue(object : Callback<MaterialDetailBean> {
            override fun onResponse(
                call: Call<MaterialDetailBean>,
                response: Response<MaterialDetailBean>
            ) {
                val materialDetailBean = response.body()
                hideCustomProgressDialog()
                binding.progressBar!!.visibility = View.GONE
                // The user may have left the screen while the save was pending.
                if (!isAdded) return
                if (materialDetailBean != null && materialDetailBean.rcode == 100) {
                    Utility.showToast(requireContext(), materialDetailBean.msg)
                    (context as EditMaterialActivity?)!!.finish()
                }
            }

            // A failed call leaves the list and fields as they were, so the user can save again.
            override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                hideCustomProgressDialog()
                binding.progressBar!!.visibility = View.GONE
            }
        })
    }

    /**
     * Uploaded items are removed on the server by id and attachment key and leave the list only on
     * rcode 100; new items leave the list at once by position. Example: tapping a new photo at
     * position 2 removes index 2 straight away, while tapping a loaded document waits for the
     * server.
     */
    private fun deleteAttachment(position: Int, itemData: MaterialMediaModel) {
        binding.progressBar!!.visibility = View.VISIBLE
        if (itemData.isUploaded()) {
            val call = iService.deleteItemAttachment(
                userData.getUserId()!!,
                userData.getSchoolId()!!,
                itemData.id,
                itemData.attachmentKey
            )
            call.enqueue(object : Callback<Bean> {
                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    binding.progressBar!!.visibility = View.GONE
                    // Looked up again: the list may have changed while the delete was pending.
                    if (response.body()?.rcode == 100 && materialMediaItem.contains(itemData)) {
                        removeInList(materialMediaItem.indexOf(itemData))
                    }
                }

                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    binding.progressBar!!.visibility = View.GONE
                }
            })
        } else {
            binding.progressBar!!.visibility = View.GONE
            removeInList(position)
        }
    }

    /**
     * position is the item's index in the list at the time of the call.
     */
    private fun removeInList(position: Int) {
        materialMediaItem.removeAt(position)
        materialMediaAdapter!!.notifyDataSetChanged()
    }

    /**
     * Requests camera (code 1) and then read and write storage (code 3) when missing; the menu
     * checks the grants again whenever an entry is tapped.
     */
    private fun checkPermission() {
        if (!Utility.IsCameraPermissionGranted(context)) {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf<String>(Manifest.permission.CAMERA),
                1
            )
        }
        if (!Utility.isReadAndWriteStoragePermissionGranted(activity)) {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf<String>(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 3
            )
        }
    }

    /**
     * createTempFile puts random characters between the prefix and the .jpg suffix, so two photos
     * taken within the same second still get distinct names in the app's external pictures folder.
     * The absolute path goes into realPath for the camera callback.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an externalFile image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "SPT_" + timeStamp
        val image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
        )
        realPath = image.absolutePath
        return image
    }

    /**
     * Registration is paired with onStop, so events reach the fragment only while it is started.
     */
    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicSelectEvent(event: TopicEvent?) {
    }

    /**
     * One-button dialog used for validation errors; OK only dismisses it.
     */
    fun showMessage(title: String, message: String) {
        val adb = AlertDialog.Builder(requireContext())
        adb.setTitle(title)
        adb.setMessage(message)
        adb.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        adb.create().show()
    }

    /**
     * Wraps a key as the name of a fresh OptionModel.
     */
    private fun getNewProfileDetail(key: String): OptionModel {
        val profileModel = OptionModel()
        profileModel.setName(key)
        return profileModel
    }

    /**
     * Stores the row's id as the material's topic id unless it is -1, which keeps the stored id; a
     * null id is stored as null. The field shows the row title in every case. Example: id 12 sets
     * topic 12, while id -1 keeps the earlier topic but shows the new title.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        if (itemData?.getId() == null || itemData?.getId() != -1) materialData?.setELearningTopicId(
            itemData?.getId()
        )
        binding.edtTopic!!.setText(itemData.getTitle())
    }

    /*
        Shows the attachment type menu.
    */
    private fun showMoreMenu(actionView: View) {
        // Each entry sets selectedMediaId and starts one way of adding an item. Gallery, camera
        // and document need both the camera and storage grants and otherwise do nothing. Audio
        // first asks for the microphone grant and opens the recorder panel only once that and
        // storage are granted, so a first tap may only trigger the request. Link and video share
        // one entry panel and differ only in hint and type.
        val popupMenu = PopupMenu(requireContext(), actionView, Gravity.END)
        popupMenu.menuInflater.inflate(R.menu.material_attachment, popupMenu.menu)
        popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.menu_gallery -> {
                        if (context?.let {
                                Utility.IsCameraPermissionGranted(
                                    it
                                )
                            } == true && context?.let {
                                Utility.isReadAndWriteStoragePermissionGranted(
                                    it
                                )
                            } == true
                        ) {
                            selectedMediaId = 5
                            openGallery()
                        }
                    }
                    R.id.menu_camera -> {
                        if (context?.let {
                                Utility.IsCameraPermissionGranted(
                                    it
                                )
                            } == true && context?.let {
                                Utility.isReadAndWriteStoragePermissionGranted(
                                    it
                                )
                            } == true
                        ) {
                            selectedMediaId = 5
                            openCamera()
                        }
                    }
                    R.id.menu_document -> {
                        if (context?.let {
                                Utility.IsCameraPermissionGranted(
                                    it
                                )
                            } == true && context?.let {
                                Utility.isReadAndWriteStoragePermissionGranted(
                                    it
                                )
                            } == true
                        ) {
                            selectedMediaId = 3
                            openDocument()
                        }
                    }
                    R.id.menu_audio -> {
                        if (activity?.let {
                                ActivityCompat.checkSelfPermission(
                                    it,
                                    Manifest.permission.RECORD_AUDIO
                                )
                            } != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO),
                                RECORD_AUDIO
                            )
                        } else {
                            if (context?.let {
                                    Utility.isReadAndWriteStoragePermissionGranted(
                                        it
                                    )
                                } == true) {
                                selectedMediaId = 7
                                binding.relAudioRecord!!.visibility = View.VISIBLE
                            }
                        }
                    }
                    R.id.menu_link -> {
                        selectedMediaId = 1
                        binding.relYoutubeLinkAttachment!!.visibility = View.VISIBLE
                        binding.edtVideoLink!!.hint = "Tap to add link"
                        binding.edtVideoLink!!.requestFocus()
                    }
                    R.id.menu_video -> {
                        selectedMediaId = 2
                        binding.relYoutubeLinkAttachment!!.visibility = View.VISIBLE
                        binding.edtVideoLink!!.hint = "Tap to add video link"
                        binding.edtVideoLink!!.requestFocus()
                    }
                }
                // Returning true marks every click as handled, including ids not listed.
                return true
            }
        })
        popupMenu.show()
    }

    private fun openDocument() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("application/*")
        documentLauncher.launch(intent)
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT limited to images; the result arrives in galleryLauncher.
     */
    private fun openGallery() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT, null)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra("return-data", true)
        galleryLauncher.launch(intent)
    }

    /**
     * The photo file must exist before launch: its FileProvider URI goes to the camera as
     * EXTRA_OUTPUT, and cameraLauncher later lists the same file by realPath. If the file or URI
     * cannot be made, the error is logged and no camera opens.
     */
    private fun openCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photo = createImageFile()
            this.mImageCaptureUri = FileProvider.getUriForFile(
                requireContext(),
                Constants.FILE_AUTHORITY,
                photo
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            intent.putExtra("return-data", true)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }

    /**
     * Formats the day after now as day, short month name, comma and four-digit year, in the
     * default locale.
     */
    fun getEndDate(): String {
        val format = SimpleDateFormat("dd MMM, yyyy")
        val c = Calendar.getInstance()
        c.add(Calendar.DATE, 1)
        val resultdate = c.time
        return format.format(resultdate)
    }

    /**
     * Each call creates a new dialog and overwrites the field, so hideCustomProgressDialog reaches
     * only the latest one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(canCancel)
    }

    /**
     * Does nothing when no dialog was created yet or it is already closed, so every callback can
     * call it.
     */
    fun hideCustomProgressDialog() {
        if (this::customProgressDialog.isInitialized) {
            if (customProgressDialog.isShowing) {
                customProgressDialog.dismiss()
            }
        }
    }

    /**
     * Hides the panel and stops the recorder without listing anything; tmpFile keeps the partial
     * audio until the next start clears it.
     */
    override fun onRecordCancel() {
        binding.relAudioRecord!!.visibility = View.GONE
        audioRecord?.stop()
    }

    /**
     * Stop must come before the copy, so the recorder has finished writing tmpFile. The copy goes
     * to a new file, and the copied path is then listed as a type-7 item.
     */
    override fun onRecordEnd() {
        audioRecord?.stop()
        val audioFile = tmpFile.copyTo(file, true)
        materialMediaItem.add(MaterialMediaModel(7, audioFile.absolutePath))
        materialMediaAdapter.notifyDataSetChanged()
        binding.relAudioRecord!!.visibility = View.GONE
    }

    /**
     * Empties tmpFile so no bytes from an earlier take remain, then opens it read-write and starts
     * a new recorder on it. Every take uses this same file, and onRecordEnd copies each finished
     * take to a fresh one.
     */
    override fun onRecordStart() {
        tmpFile.clearFile()
        audioRecord = AudioRecorder(ParcelFileDescriptor.open(tmpFile, ParcelFileDescriptor.MODE_READ_WRITE))
        audioRecord?.start()
    }

    /**
     * A PrintWriter opened on a file truncates it to zero length; printing nothing and closing
     * leaves it empty.
     */
    private fun File.clearFile() {
        val writer = PrintWriter(this)
        writer.print("")
        writer.close()
    }

    /**
     * Always reports ready; the permission checks happen in the menu before the record panel is
     * shown.
     */
    override fun isReady(): Boolean {
        return true
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param folderId: Parent folder id
         * @param isEdit: Edit mode
         * @param materialData: Material item data as JSON
         */
        @JvmStatic
        fun newInstance(
            folderId: String,
            isEdit: Boolean,
            materialData: String
        ): EditLearningMaterialFragment {
            return EditLearningMaterialFragment().apply {
                // The keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("ARG_FOLDER_ID", folderId)
                    putString("EXT_MATERIAL_ITEM_DATA", materialData)
                    putBoolean("IS_EDIT", isEdit)
                }
            }
        }
    }
}
