/*
 * Collects a learning-material form (title, description, topic) and a list of attachments, then
 * uploads them in one multipart call. Attachments enter the shared materialMediaItem list in
 * several ways: the popup menu's activity-result launchers, the link editor, and the audio record
 * view callbacks. The adapter shows that same list, and tapping a row removes it. The host
 * AddMaterialActivity's save button triggers addMaterialArray, which sends a JSON form plus file
 * parts and closes the activity on success. The topic arrives through EventBus while the fragment
 * is started, or through the topic sheet's listener.
 */
package com.solvirix.scientificstudy.material.fragment

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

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
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.AudioRecorder
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentLearningMaterialBinding
import com.solvirix.scientificstudy.eventModel.TopicEvent
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.material.adapter.MaterialMediaAdapter
import com.solvirix.scientificstudy.material.model.MaterialDetailBean
import com.solvirix.scientificstudy.material.model.MaterialMediaModel
import com.solvirix.scientificstudy.material.model.MaterialReq
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.TopicDataModel
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import com.tougee.recorderview.AudioRecordView

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.PrintWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.jvm.JvmStatic

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the topic sheet's row listener and as the record view's callback, so both report
 * straight back into this fragment's state.
 */
class LearningMaterialFragment: Fragment(), BSTopicListFragment.TopicListListener, AudioRecordView.Callback {
    /**
     * Set in openCamera to a FileProvider content URI for the temp image, and handed to the camera
     * app as the place to write the full-size photo.
     */
    private lateinit var mImageCaptureUri: Uri
    lateinit var binding: FragmentLearningMaterialBinding
    lateinit var iService: IService
    private lateinit var userData: UserModel
    private lateinit var userPref: UserPreference
    private var topicData: TopicEvent? = null
    internal var customProgressDialog: CustomProgressDialog? = null
    /**
     * Only the link editor's done button reads this: any value other than 2 makes the typed text a
     * plain link of type 1.
     */
    private var selectedMediaId = 0 //1-Link, 2-Video, 3-Doc, 5-Image, 7-Audio
    private lateinit var materialMediaAdapter: MaterialMediaAdapter

    private var audioRecord: AudioRecorder? = null

    private val AUDIO_RECORDER_FOLDER = "AudioRecorder"
    private val AUDIO_RECORDER_FILE_EXT_3GP = ".3gp"
    private val AUDIO_RECORDER_FILE_EXT_MP3 = ".mp3"
    /**
     * Only index 0 is read by getFilename, so every recording path ends in .mp3.
     */
    private val file_exts = arrayOf(AUDIO_RECORDER_FILE_EXT_MP3, AUDIO_RECORDER_FILE_EXT_3GP)

    /**
     * Builds a path in the app's external Music directory under SPT/AudioRecorder, creating the
     * folders on first use. The name is the current time in milliseconds plus the extension, for
     * example 1700000000000.mp3.
     */
    private fun getFilename(): String {
        val filepath = File(requireContext().getExternalFilesDir(Environment.DIRECTORY_MUSIC), "SPT" + File.separator + AUDIO_RECORDER_FOLDER)
        if (!filepath.exists())
            filepath.mkdirs()
        return (filepath.absolutePath
                + "/" + System.currentTimeMillis() + file_exts[0])
    }

    /**
     * A new path at each read, so every finished recording is copied to a file of its own.
     */
    private val file: File get() {
        val f = File(getFilename())
        if (!f.exists())
            f.createNewFile()
        return f
    }

    /**
     * Created once per fragment instance on first access, then reused as the recorder's scratch
     * target for every recording.
     */
    private val tmpFile: File by lazy {
        val f = File(getFilename())
        if (!f.exists())
            f.createNewFile()
        f
    }

    /**
     * Request code shared by both permission requests from the audio menu item.
     */
    private var RECORD_AUDIO = 0
    var isImageAttach: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * The adapter is given this same list instance. Adding here and then calling
     * notifyDataSetChanged is how new rows appear, and row taps remove from it.
     */
    var materialMediaItem: ArrayList<MaterialMediaModel> = ArrayList()

    /**
     *  Audio recording call back
     */
    override fun onRecordStart() {
        // Truncates whatever the previous recording left in the reused scratch file before new
        // audio is written.
        clearFile(tmpFile)
        // The recorder writes through a read-write descriptor on the scratch file. Each start
        // creates a fresh AudioRecorder and replaces the previous reference.
        audioRecord = AudioRecorder(ParcelFileDescriptor.open(tmpFile, ParcelFileDescriptor.MODE_READ_WRITE))
        audioRecord?.start()
    }

    /**
     * Cancelling stops the recorder but adds no attachment; the partial audio stays in tmpFile
     * until the next start clears it.
     */
    override fun onRecordCancel() {
        binding.relAudioRecord.visibility = View.GONE
        audioRecord?.stop()
    }

    /**
     * Opening a PrintWriter on a file truncates it to zero length, so writing nothing and closing
     * leaves it empty. It throws FileNotFoundException if the file cannot be opened for writing.
     */
    @Throws(FileNotFoundException::class)
    private fun clearFile(f: File) {
        val w = PrintWriter(f)
        w.print("")
        w.close()
    }

    override fun onRecordEnd() {
        audioRecord?.stop()
        // Stop first so the recorder has finished writing tmpFile before it is copied, each time
        // to a new file.
        val audioPath = tmpFile.copyTo(file, true).absolutePath
        // Recorded audio becomes a type 7 attachment, uploaded later under the audiofile part
        // name.
        materialMediaItem.add(MaterialMediaModel(7, audioPath))
        materialMediaAdapter.notifyDataSetChanged()
        binding.relAudioRecord.visibility = View.GONE
    }

    /**
     * The record view may start recording at any time; permissions are checked earlier, when the
     * audio menu item opens the panel.
     */
    override fun isReady(): Boolean {
        return true
    }


    companion object {
        @JvmStatic
        fun newInstance(folderId: String): LearningMaterialFragment {
            val fragment = LearningMaterialFragment()
            val args = Bundle()
            args.putString("ARG_FOLDER_ID", folderId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays empty when the fragment has no arguments, and is sent as the request's folderid.
     */
    private var folderId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // newInstance always puts the key; were it absent, toString() on the null would throw.
            folderId = it.getString("ARG_FOLDER_ID").toString()
        }

        // Builds the web service once per fragment creation; addMaterialArray uses it for the
        // upload.
        val servicerepo = DataRepo(IService::class.java, context)
        iService = servicerepo.getService()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_learning_material, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on every view creation: it asks for the camera permission with request code 1 and
        // the storage permissions with code 3, each only when missing.
        checkPermission()
        userPref = UserPreference.getInstance(requireContext())
        userData = userPref.userData

        // The record view needs the activity and this callback; without setCallback none of the
        // onRecord methods would run.
        binding.recordView.setActivity(requireActivity())
        binding.recordView.setCallback(this)

        attachObserver()
        attachListener()
        // Both panels start hidden; the Video/Link and Audio menu items reveal them.
        binding.relYoutubeLinkAttachment.visibility = View.GONE
        binding.relAudioRecord.visibility = View.GONE
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so the adapter exists before any click listener set in
        // attachListener can fire and call notifyDataSetChanged.
        materialMediaAdapter = MaterialMediaAdapter(requireContext(), materialMediaItem)
        materialMediaAdapter.setOnItemClickListener(object : MaterialMediaAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                // The adapter reports the tapped position; removing it from the shared list and
                // refreshing drops that attachment from the upload.
                materialMediaItem.removeAt(position)
                materialMediaAdapter.notifyDataSetChanged()
            }
        })

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = materialMediaAdapter
        }
    }

    private fun attachObserver() {
        isImageAttach.observe(this@LearningMaterialFragment.viewLifecycleOwner, Observer { })
    }

    private fun attachListener() {
        binding.txtAttachment.setOnClickListener {
            showMoreMenu(binding.txtAttachment)
        }

        // Confirms the typed URL. Empty text shows a dialog and keeps the editor open; otherwise
        // the URL is added, the field is cleared and the editor is hidden.
        binding.imgDone.setOnClickListener {
            val linkAddress = binding.edtVideoLink.text.toString()
            if (linkAddress.isEmpty()) {
                showMessage("Please fix errors", "Required video link")
                binding.edtVideoLink.requestFocus()
            } else {
                // Type 2 when the editor was opened through the Video item, type 1 for the Link
                // item.
                materialMediaItem.add(MaterialMediaModel(if (selectedMediaId == 2) 2 else 1, linkAddress))
                materialMediaAdapter.notifyDataSetChanged()
                binding.edtVideoLink.setText("")
                binding.relYoutubeLinkAttachment.visibility = View.GONE
            }
        }

        binding.edtTopic.setOnClickListener {
            // Opens the topic sheet with this fragment as its row listener; a TopicEvent posted on
            // EventBus may also deliver the choice.
            val bsOptionSelectFragment = BSTopicListFragment.newInstance(0, 0)
            bsOptionSelectFragment.setMListener(this@LearningMaterialFragment)
            bsOptionSelectFragment.show(parentFragmentManager, "")
        }

        (context as AddMaterialActivity).findViewById<AppCompatTextView>(R.id.txtSave).setOnClickListener {
            if (isValidData())
                addMaterialArray()
        }
    }

    /**
     * Only the title is required. If the text is null, the safe call yields null, which is not
     * equal to true, so the check passes.
     */
    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text?.isEmpty() == true) {
            showMessage(getString(R.string.str_pls_fix_error), "Required material title")
            return false
        }
        return true
    }

    private fun addMaterialArray() {
        // The topic id comes only from the last TopicEvent; without one it is sent as an empty
        // string.
        val topicId = if (topicData != null) topicData!!.topicId else ""
        // Material type "3" and mode "learningmaterial" are fixed for every request from this
        // screen.
        val req = MaterialReq(
            folderid = folderId,
            materialtitle = binding.edtQueTitle.text.toString(), description = binding.edtDescription.text.toString(), materialtype = "3", tags = "",
            mode = "learningmaterial", topicid = topicId)

        val reqFileBuilder = MultipartBody.Builder()
        val multiMediaData = materialMediaAdapter.itemList

        reqFileBuilder.addFormDataPart("name", "")
        // Video URLs and plain links each become one comma-joined text part; two links a and b
        // give "a,b", and none gives an empty value.
        reqFileBuilder.addFormDataPart("videourl", multiMediaData.filter { it.mediaType == 2 }.joinToString(",") { it.mediaUrl })
        reqFileBuilder.addFormDataPart("link", multiMediaData.filter { it.mediaType == 1 }.joinToString(",") { it.mediaUrl })

        // Types 1 and 2 were sent above as text; documents, images and audio each add one file
        // part, and several files of one kind repeat the same part name.
        multiMediaData.forEach { data ->
            when (data.mediaType) {
                3 -> {
                    // A stored path is used when no content URI exists; otherwise RealPathUtil
                    // resolves the URI to a file path at save time.
                    val documentPath = if (data.mediaUri == null) data.mediaUrl else RealPathUtil.getRealPath(context, data.mediaUri)
                    // A document that resolves to no path aborts the whole save with a toast. The
                    // return leaves addMaterialArray before anything is sent.
                    if (documentPath != null && documentPath != "") {
                        val fileToUpload = MultipartUtil.prepareFilePart(requireContext(), "documentfile", documentPath)!!
                        reqFileBuilder.addPart(fileToUpload)
                    } else {
                        Utility.showToast(context, "Something went wrong. File can not be uploaded.")
                        return
                    }
                }
                5 -> {
                    val imagePath = if (data.mediaUri == null) data.mediaUrl else RealPathUtil.getRealPath(context, data.mediaUri)
                    val fileToUpload = MultipartUtil.prepareFilePart(requireContext(), "imagefile", imagePath)!!
                    reqFileBuilder.addPart(fileToUpload)
                }
                7 -> {
                    val audioPath = if (data.mediaUri == null) data.mediaUrl else RealPathUtil.getRealPath(context, data.mediaUri)
                    val fileToUpload = MultipartUtil.prepareFilePart(requireContext(), "audiofile", audioPath)!!
                    reqFileBuilder.addPart(fileToUpload)
                }
            }
        }

        // The progress bar appears only after every part is built, so the early return above never
        // leaves it showing.
        binding.progressBar.visibility = View.VISIBLE

        val sid = userData.studentId
        // Class and subject ids fall back to 0 when the preference holds none.
        val clId = if (userPref.classData != null) userPref.classData.Id else 0
        val suId = if (userPref.subjectData != null) userPref.subjectData.id else 0
        // The form is serialized to JSON and sent as its own argument beside the multipart parts.
        val materialDataRequest = Gson().toJson(req)
        val requestBody: MultipartBody = reqFileBuilder.build()

        // Passing the built body's parts keeps each part's own form name (name, videourl, link,
        // and the file parts).
        iService.addMaterialWithArray(materialDataRequest, userData.userId, userData.schoolId, sid, clId, suId, userData.academicyearId, requestBody.parts)
            .enqueue(object : Callback<MaterialDetailBean> {
                override fun onResponse(call: Call<MaterialDetailBean>, response: Response<MaterialDetailBean>) {
                    // Retrofit returns a null body for non-2xx responses; progress is hidden
                    // before the null check, so those end silently with the spinner gone.
                    val materialDetailBean = response.body()
                    hideCustomProgressDialog()
                    binding.progressBar.visibility = View.GONE
                    if (materialDetailBean == null)
                        return
                    // The user may have left the screen while the save was pending.
                    if (!isAdded)
                        return
                    materialDetailBean.run {
                        // rcode 100 counts as success: the message is shown and the host activity
                        // closes. Any other code shows the message and keeps the form open.
                        if (rcode == 100) {
                            Utility.showToast(requireContext(), msg)
                            (context as AddMaterialActivity).finish()
                        } else {
                            Utility.showToast(requireContext(), msg)
                        }
                    }
                }

                // A network or conversion failure only hides the progress indicators; no message
                // is shown.
                override fun onFailure(call: Call<MaterialDetailBean>, t: Throwable) {
                    binding.progressBar.visibility = View.GONE
                    hideCustomProgressDialog()
                }
            })
    }

    private fun checkPermission() {
        if (!Utility.IsCameraPermissionGranted(context))
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.CAMERA), 1)
        if (!Utility.isReadAndWriteStoragePermissionGranted(activity))
            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
    }

    /**
     * Names the photo "SPT_" plus a yyyyMMdd_HHmmss timestamp. createTempFile adds a unique suffix
     * and .jpg in the app's Pictures directory, and the absolute path is kept in realPath for
     * cameraLauncher.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "SPT_" + timeStamp
        val storageDir: File? = requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(imageFileName, ".jpg", storageDir).apply {
            realPath = absolutePath
        }
    }

    /**
     * Holds the latest camera target path; the camera result reads it because that result carries
     * no URI of its own.
     */
    private var realPath: String = ""

    var audioPath: String? = null

    /**
     * Delivered on the main thread, and only between onStart and onStop, when the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTopicSelectEvent(event: TopicEvent?) {
        topicData = event
        // A null event or topic sets the text "null", since toString() on a null reference returns
        // that string in Kotlin.
        binding.edtTopic.setText(topicData?.topic.toString())
    }

    override fun onStart() {
        super.onStart()
        Log.e("onStart True false", "onStart True false")
        // Register and unregister are paired in onStart and onStop; EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this) //register here
    }

    override fun onStop() {
        super.onStop()
        Log.e("onStop True false", "onStop True false")
        EventBus.getDefault().unregister(this) //unregister here
    }

    /**
     * Shows a modal alert whose only button dismisses it.
     */
    fun showMessage(title: String, message: String) {
        // setup the alert builder
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        // add a button
        builder.setPositiveButton("OK", { dialog: DialogInterface, which: Int ->
            dialog.dismiss()
        })
        // create and show the alert dialog
        val dialog: AlertDialog = builder.create()
        dialog.show()
    }

    /**
     * Returns an OptionModel with only its name set to key.
     */
    private fun getNewProfileDetail(key: String): OptionModel {
        val optionModel = OptionModel()
        optionModel.name = key
        return optionModel
    }

    /**
     * Only the field text changes here; topicData, and so the uploaded topic id, comes solely from
     * TopicEvent.
     */
    override fun onTopicListRowClick(itemData: TopicDataModel) {
        binding.edtTopic.setText(itemData.title)
    }

    /*************************************
     * Attachment section
     */
    private fun showMoreMenu(actionView: View) {
        // The menu is anchored to the tapped view and aligned to its end edge.
        val popup = PopupMenu(requireContext(), actionView, Gravity.END)
        val inflater: MenuInflater = popup.getMenuInflater()
        inflater.inflate(R.menu.material_attachment, popup.getMenu())

        popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem): Boolean {
                when (item.itemId) {
                    // When storage permission is missing, the tap only requests it and opens
                    // nothing; the user has to pick the item again after granting.
                    R.id.menu_gallery -> {
                        if (Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                            selectedMediaId = 5
                            openGallery()
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                        }
                    }
                    R.id.menu_camera -> {
                        if (Utility.IsCameraPermissionGranted(context) && Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                            selectedMediaId = 5
                            openCamera()
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                        }
                    }
                    // Video and Link only reveal the shared URL editor with a different hint;
                    // imgDone adds the attachment.
                    R.id.menu_video -> {
                        selectedMediaId = 2
                        binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                        binding.edtVideoLink.setHint("Tap to add video link")
                        binding.edtVideoLink.requestFocus()
                    }
                    R.id.menu_link -> {
                        selectedMediaId = 1
                        binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                        binding.edtVideoLink.setHint("Tap to add link")
                        binding.edtVideoLink.requestFocus()
                    }
                    R.id.menu_document -> {
                        if (Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                            selectedMediaId = 3
                            openDocument()
                        } else {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), 3)
                        }
                    }
                    // Asks for at most one permission group per tap, recording first and then
                    // storage. The record panel appears only once both are granted.
                    R.id.menu_audio -> {
                        if (!Utility.isRecordAudioPermissionGranted(requireContext())) {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), RECORD_AUDIO)
                        } else if (!Utility.isReadAndWriteStoragePermissionGranted(requireContext())) {
                            ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), RECORD_AUDIO)
                        } else {
                            selectedMediaId = 7
                            // Audio attachment
                            binding.relAudioRecord.visibility = View.VISIBLE
                        }
                    }
                }
                // Every item click is reported as handled.
                return true
            }
        })

        popup.show()
    }

    private fun openDocument() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/*"
        documentLauncher.launch(intent)
    }

    /**
     * The launchers are created as property initializers, during fragment construction, because
     * registerForActivityResult must be called before the fragment is started.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data!!.data?.let {
                try {
                    // Keeps both the URI and a resolved path; if resolving throws, the exception
                    // is printed and the image is not added.
                    val realPath = RealPathUtil.getRealPath(requireContext(), it)
                    materialMediaItem.add(MaterialMediaModel(5, it, realPath))
                    materialMediaAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private val cameraLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The camera result carries no URI, so the path stored by createImageFile before
            // launch identifies the photo.
            materialMediaItem.add(MaterialMediaModel(5, realPath))
            materialMediaAdapter.notifyDataSetChanged()
        }
    }

    private val documentLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){ result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data!!.data?.let {
                try {
                    // Only the URI is kept; the file path is resolved when the material is saved.
                    materialMediaItem.add(MaterialMediaModel(3, it))
                    materialMediaAdapter.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun openGallery() {
        // Opens the system picker limited to openable image types; the result arrives in
        // galleryLauncher.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT, null)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        intent.putExtra("return-data", true)
        galleryLauncher.launch(intent)
    }

    /**
     * The camera writes to a FileProvider URI for a fresh temp file. Any exception while preparing
     * is logged, and the camera is not launched.
     */
    private fun openCamera() {
        try {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile: File? = this.createImageFile()
            mImageCaptureUri =
                FileProvider.getUriForFile(requireContext(), Constants.FILE_AUTHORITY, photoFile!!)
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri)
            intent.putExtra("return-data", true)
            cameraLauncher.launch(intent)
        } catch (e: Exception) {
            Log.e("Exception", e.toString())
        }
    }

    /**
     * Returns tomorrow's date in the "dd MMM, yyyy" pattern; Calendar.add rolls the month and year
     * over, so the last day of a year moves to the next year.
     */
    fun getEndDate(): String {
        val dateFormat = SimpleDateFormat("dd MMM, yyyy")
        val sCal: Calendar = Calendar.getInstance()
        sCal.add(Calendar.DATE, 1)
        return dateFormat.format(sCal.time)
    }

    /**
     * Each call creates a new dialog and replaces the stored reference, so
     * hideCustomProgressDialog dismisses only the most recent one.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog?.run {
            show()
            setCancelable(canCancel)
        }
    }

    fun hideCustomProgressDialog() {
        // A dialog that was never created, or is already hidden, is left alone.
        customProgressDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }
}
