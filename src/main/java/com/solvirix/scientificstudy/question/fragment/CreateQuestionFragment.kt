/*
 * A single question form, hosted by both question screens, which also wires the host's own save
 * and type views from inside the fragment. Without a question id it starts as type 1 with one
 * blank option; with an id it fetches the question and fills the form in setData. While started,
 * type changes arrive as QuestionTypeEvent. Save validates the form, copies it into the question
 * model, and sends it with an optional new image and recording as a multipart request, creating or
 * editing depending on whether the model has an id.
 */
package com.solvirix.scientificstudy.question.fragment

import android.Manifest
import android.app.AlertDialog
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Utilities.AudioRecorder
import com.solvirix.scientificstudy.Utilities.MultipartUtil
import com.solvirix.scientificstudy.Utilities.RealPathUtil
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.databinding.FragmentTrueFalseQuestionBinding
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import com.solvirix.scientificstudy.library.model.question.QuestionModel
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter
import com.solvirix.scientificstudy.question.model.OptionModel
import com.solvirix.scientificstudy.question.model.QueDetailRes
import com.solvirix.scientificstudy.question.model.QuestionDetailBean
import com.solvirix.scientificstudy.webservice.IService
import com.solvirix.scientificstudy.widget.CustomProgressDialog
import com.tougee.recorderview.AudioRecordView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * The argument keys: the id of the question to load, empty for a new one, and whether the form may
 * be changed.
 */
private const val ARG_QUE_ID = "ARG_QUE_ID"
private const val IS_EDIT = "IS_EDIT"

/**
 * The question form: type, title, options or true/false or a written answer, points and
 * attachments. With a question id it loads that question, read-only unless isEdit. The host's
 * txtSave sends it, txtQuestionsType shows its type. A question of a collection (collectionId set)
 * is saved into it and, once saved, posts QueDetailRes so the collection's screens reload.
 */
open class CreateQuestionFragment : Fragment(), AudioRecordView.Callback {
    /**
     * binding is set in onCreateView, optionAdapter in onViewCreated, and customProgressDialog on
     * the first show.
     */
    lateinit var binding: FragmentTrueFalseQuestionBinding
    lateinit var optionAdapter: MultipleChoiceQueAdapter
    lateinit var customProgressDialog: CustomProgressDialog
    /**
     * The codes of BSQuestionType: 1 multiple choice, 2 multiple selection, 3 fill in the blank,
     * 4 true/false, 6 sort answer.
     */
    var selectedQueType: Int = 1
    /**
     * The True and False swatch colours are resolved from resources in onViewCreated, replaced by
     * a loaded question's colours in setData, and sent with the True/False options.
     */
    var trueColorCode: Int = 0
    var falseColorCode: Int = 0
    /**
     * Nothing in this class sets it. When a holder of the fragment sets it, save sends it as
     * questionBankId and posts QueDetailRes on success.
     */
    var collectionId: Int? = null
    private lateinit var iService: IService
    private lateinit var userPref: UserPreference
    /**
     * The model being built. setData replaces it with the loaded one, so an edited question keeps
     * its id and any fields the form does not show.
     */
    private var question = QuestionModel()
    private var queId = ""
    /**
     * The form is editable when no argument says otherwise.
     */
    private var isEdit = true
    /**
     * A newly picked image, held until save; null means no image part is sent.
     */
    private var imageUri: Uri? = null
    /**
     * The finished recording. recordingFile is the file being written, and it becomes this one
     * only when recording ends.
     */
    private var audioFile: File? = null
    private var recordingFile: File? = null
    private var audioRecord: AudioRecorder? = null
    /**
     * The save request, disposed in onDestroy so its result no longer reaches the fragment's
     * views.
     */
    private var disposable: Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(queId: String, isEdit: Boolean): CreateQuestionFragment {
            val fragment = CreateQuestionFragment()
            val args = Bundle()
            args.putString(ARG_QUE_ID, queId)
            args.putBoolean(IS_EDIT, isEdit)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a field initializer, because result launchers must be registered before the
     * fragment starts. A null uri means the picker closed without a choice, and the current image
     * stays.
     */
    private val galleryLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let {
            imageUri = it
            Glide.with(this).load(it).into(binding.imgQuestion)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing id becomes empty, which onViewCreated treats as a new question.
            queId = it.getString(ARG_QUE_ID).orEmpty()
            isEdit = it.getBoolean(IS_EDIT, true)
        }
        iService = DataRepo(IService::class.java, context).service
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_true_false_question, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        userPref = UserPreference.getInstance(requireContext())
        // Resolved once the view exists; setData may later replace both with the colours of a
        // loaded question.
        trueColorCode = ContextCompat.getColor(requireContext(), R.color.colorTrue)
        falseColorCode = ContextCompat.getColor(requireContext(), R.color.colorFalse)
        setBgColorAndRetainShape(trueColorCode, binding.viewTrue.background)
        setBgColorAndRetainShape(falseColorCode, binding.viewFalse.background)

        // The adapter starts on a fresh empty list, and addOption and setData both append to that
        // same list.
        optionAdapter = MultipleChoiceQueAdapter(requireContext(), ArrayList())
        optionAdapter.setOnItemClickListener(MultiChoiceItemClickListener(this))
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = optionAdapter

        // The record view needs the activity and reports start, end and cancel back to this
        // fragment as its callback.
        binding.recordView.setActivity(requireActivity())
        binding.recordView.setCallback(this)
        attachListener()

        // With an empty id, the form gets one blank option and the default type's name in the
        // header; otherwise the type and fields come later from the loaded question.
        if (queId.isEmpty()) {
            addOption()
            // getValue finds 1 in the map here; a code missing from it would throw.
            showQuestionType(selectedQueType, getString(BSQuestionType.QUESTION_TYPES.getValue(selectedQueType)))
        } else {
            getQuestionDetails()
        }
        // Viewing only: the blank view lies over the form and takes its taps.
        if (!isEdit) {
            binding.blankView.visibility = View.VISIBLE
            binding.blankView.setOnClickListener(CreateQuestionNoOpClickListener)
        }
    }

    private fun attachListener() {
        binding.txtAdd.setOnClickListener { addOption() }
        binding.imgCPForTrue.setOnClickListener(TrueColorClickListener(this))
        binding.imgCPForFalse.setOnClickListener(FalseColorClickListener(this))
        // The two radio buttons sit in rows of their own, so each clears the other.
        binding.rbTrue.setOnClickListener { binding.rbFalse.isChecked = false }
        binding.rbFalse.setOnClickListener { binding.rbTrue.isChecked = false }
        // Each tap flips the advanced section between shown and gone.
        binding.txtAdvance.setOnClickListener {
            binding.linAdvance.visibility = if (binding.linAdvance.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.txtAttachment.setOnClickListener { showAttachmentMenu() }
        // The picker only offers image MIME types.
        binding.txtImageAttachment.setOnClickListener { galleryLauncher.launch("image/*") }
        // Clears both a newly picked image and the loaded question's path, so a later save carries
        // neither.
        binding.imgDeleteImage.setOnClickListener {
            imageUri = null
            question.imagePath = null
            binding.imgQuestion.setImageResource(0)
            binding.relImageAttachment.visibility = View.GONE
        }
        // Clearing the text is enough, because save reads the link from this field and sends it
        // empty.
        binding.imgDeleteLink.setOnClickListener {
            binding.edtVideoLink.setText("")
            binding.relYoutubeLinkAttachment.visibility = View.GONE
        }
        binding.imgDeleteAudio.setOnClickListener {
            audioFile = null
            question.audioPath = null
            binding.relAudioAttachment.visibility = View.GONE
        }
        // The save view belongs to the host's layout, not to this form. Each tap validates first
        // and sends only when validation passes.
        requireActivity().findViewById<AppCompatTextView>(R.id.txtSave).setOnClickListener {
            if (isValidData())
                saveQuestion()
        }
    }

    private fun showAttachmentMenu() {
        val popup = PopupMenu(requireContext(), binding.txtAttachment, Gravity.END)
        popup.menuInflater.inflate(R.menu.question_attachment, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Only reveals the image row; the picker opens from that row's own button.
                R.id.menu_gallery -> binding.relImageAttachment.visibility = View.VISIBLE
                R.id.menu_video -> {
                    binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
                    binding.edtVideoLink.requestFocus()
                }
                R.id.menu_audio -> {
                    // Without the permission, this tap only asks for it, and a later tap shows the
                    // recorder once it is granted.
                    if (Utility.isRecordAudioPermissionGranted(requireContext()))
                        binding.recordView.visibility = View.VISIBLE
                    else
                        ActivityCompat.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), 0)
                }
            }
            // Every menu item counts as handled.
            true
        }
        popup.show()
    }

    private fun addOption() {
        // A new option starts with no text, the default option colour, and no mark; getOptions
        // drops any option still blank.
        optionAdapter.list.add(option("", ContextCompat.getColor(requireContext(), R.color.colorOption), false))
        optionAdapter.notifyItemInserted(optionAdapter.list.size - 1)
    }

    private fun option(name: String, colorCode: Int, selected: Boolean): OptionModel {
        val optionModel = OptionModel()
        optionModel.name = name
        optionModel.colorCode = colorCode
        optionModel.isSelected = selected
        return optionModel
    }

    /**
     * What the type answers with: the options that have a text, True and False, or the written
     * answer as the one right option.
     */
    private fun getOptions(): ArrayList<OptionModel> {
        // Reads only the current type's views. For types 3 and 6, the answer text becomes a single
        // marked option with colour 0, and a blank answer gives an empty list.
        return when (selectedQueType) {
            // Blank options are left out, so options A, empty and B send two.
            1, 2 -> ArrayList(optionAdapter.list.filter { !it.name.isNullOrBlank() })
            // Always two options, True then False, whether or not either is marked, so this type
            // never fails the options check.
            4 -> arrayListOf(option("True", trueColorCode, binding.rbTrue.isChecked),
                option("False", falseColorCode, binding.rbFalse.isChecked))
            else -> if (binding.edtAnswer.text.isNullOrBlank()) ArrayList()
                    else arrayListOf(option(binding.edtAnswer.text.toString(), 0, true))
        }
    }

    /**
     * Shows the parts of the form that the type uses, and its name in the host's header.
     */
    private fun showQuestionType(type: Int, name: String) {
        selectedQueType = type
        requireActivity().findViewById<AppCompatTextView>(R.id.txtQuestionsType).text = name
        // The views of other types are hidden, not cleared, so their values return if the type is
        // switched back.
        binding.relMultiChoice.visibility = if (type == 1 || type == 2) View.VISIBLE else View.GONE
        binding.lineTrueFalse.visibility = if (type == 4) View.VISIBLE else View.GONE
        binding.edtAnswer.visibility = if (type == 3 || type == 6) View.VISIBLE else View.GONE
    }

    /**
     * Delivered on the main thread, and only between onStart and onStop while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onQuestionTypeEvent(event: QuestionTypeEvent) {
        showQuestionType(event.questionType, event.name)
    }

    private fun isValidData(): Boolean {
        if (binding.edtQueTitle.text.isNullOrBlank()) {
            // The first failing check shows its message and stops the save.
            showMessage(getString(R.string.str_pls_fix_error), "Required question title")
            return false
        }
        // The options are built here just to count them, and saveQuestion builds them again.
        if (getOptions().isEmpty()) {
            showMessage(getString(R.string.str_pls_fix_error), "Required options")
            return false
        }
        return true
    }

    /**
     * A question with an id (one loaded for editing) is sent as an edit, any other is created.
     * Closes the host on success.
     */
    private fun saveQuestion() {
        val userData = userPref.userData
        // The user, school and student ids come from the stored user data on every save.
        question.userId = userData.userId
        question.schoolId = userData.schoolId
        question.studentId = userData.studentId
        // A new question goes to the library's grade and subject; an edited one stays in its own.
        if (question.id == null) {
            userPref.masterGradeData?.let { question.grade = it.Id }
            userPref.masterSubjectData?.let { question.subjectId = it.id }
        }
        question.title = binding.edtQueTitle.text.toString()
        question.questionType = selectedQueType
        // The type's name is stored next to its code; a code missing from the map leaves quesType
        // as it was.
        BSQuestionType.QUESTION_TYPES[selectedQueType]?.let { question.quesType = getString(it) }
        // Points are sent as the typed text, and as an empty string if left blank.
        question.mark = binding.edtPoints.text.toString()
        question.videoLink = binding.edtVideoLink.text.toString()
        question.options = getOptions()
        // Null unless a collection was set, in which case the question is sent into it.
        question.questionBankId = collectionId

        // Parts are built only for a newly picked image or recording, so a loaded question's
        // existing files are not sent again.
        val image = imageUri?.let { MultipartUtil.prepareFilePart(requireContext(), "image", RealPathUtil.getRealPath(context, it)) }
        val audio = audioFile?.let { MultipartUtil.prepareFilePart(requireContext(), "audio", it.absolutePath) }
        // An empty text part named name goes with every request.
        val name = "".toRequestBody("text/plain".toMediaTypeOrNull())
        // The whole model, options included, is sent as one JSON string.
        val model = Gson().toJson(question)
        // The id decides the call: a loaded question keeps its id from setData, and a new one has
        // none.
        val request = if (question.id == null) iService.createQuestion(model, image, audio, name)
                      else iService.editQuestion(model, image, audio, name)
        showCustomProgressDialog()
        // The request runs off the main thread and its result is handled on the main thread, where
        // the toast and views are touched.
        disposable = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ bean ->
                hideCustomProgressDialog()
                Utility.showToast(context, bean.msg)
                // Only code 100 counts as success. Any other code shows the server's message and
                // leaves the form open for another try.
                if (bean.rcode == 100) {
                    // Posted before the host finishes; a question outside a collection posts
                    // nothing.
                    if (collectionId != null) EventBus.getDefault().post(QueDetailRes())
                    requireActivity().finish()
                }
            }, {
                hideCustomProgressDialog()
                Utility.showToast(context, getString(R.string.msg_server_call_error))
            })
    }

    private fun getQuestionDetails() {
        val userData = userPref.userData
        showCustomProgressDialog()
        // Retrofit's enqueue delivers the callback on the main thread on Android, so the views can
        // be set directly.
        iService.getQuestionDetails(userData.userId.toString(), userData.schoolId.toString(), userData.studentId.toString(), queId)
            .enqueue(object : Callback<QuestionDetailBean> {
                override fun onResponse(call: Call<QuestionDetailBean>, response: Response<QuestionDetailBean>) {
                    hideCustomProgressDialog()
                    // A response without a body, as for an HTTP error status, only closes the
                    // progress dialog and leaves the form as it was.
                    val bean = response.body() ?: return
                    if (bean.rcode == 100 && bean.data != null) {
                        setData(bean.data!!)
                    } else {
                        // A failure code, or a success with no data, shows the server's message in
                        // the no-record view.
                        binding.includeBinding!!.noRecord.visibility = View.VISIBLE
                        binding.includeBinding!!.noRecordMsg.text = bean.msg
                    }
                }

                override fun onFailure(call: Call<QuestionDetailBean>, t: Throwable) {
                    hideCustomProgressDialog()
                    Utility.showToast(context, getString(R.string.msg_server_call_error))
                }
            })
    }

    private fun setData(data: QuestionModel) {
        // The loaded model replaces the fresh one, so its id turns the next save into an edit.
        question = data
        showQuestionType(data.questionType, data.quesType)
        binding.edtQueTitle.setText(data.title)
        binding.edtPoints.setText(data.mark)
        // Types 3 and 6 show the first option's name as the answer, and no options leaves the
        // field empty.
        when (data.questionType) {
            1, 2 -> {
                // Appended to the adapter's list, which is still empty here because a loaded
                // question never gets a blank option.
                optionAdapter.list.addAll(data.options)
                optionAdapter.notifyDataSetChanged()
            }
            4 -> {
                // Expects the options in True then False order, the same order getOptions sends
                // them in.
                trueColorCode = data.options[0].colorCode
                falseColorCode = data.options[1].colorCode
                binding.rbTrue.isChecked = data.options[0].isSelected
                binding.rbFalse.isChecked = data.options[1].isSelected
                setBgColorAndRetainShape(trueColorCode, binding.viewTrue.background)
                setBgColorAndRetainShape(falseColorCode, binding.viewFalse.background)
            }
            else -> binding.edtAnswer.setText(data.options.firstOrNull()?.name)
        }
        if (!data.videoLink.isNullOrEmpty()) {
            binding.relYoutubeLinkAttachment.visibility = View.VISIBLE
            binding.edtVideoLink.setText(data.videoLink)
        }
        // The stored path is joined to the image base address to load the picture.
        data.imagePath?.let {
            binding.relImageAttachment.visibility = View.VISIBLE
            Glide.with(this).load(Constants.IMAGE_BASE_URL + it).into(binding.imgQuestion)
        }
        data.audioPath?.let {
            binding.relAudioAttachment.visibility = View.VISIBLE
            // Only the file name is shown: a/b/c.m4a shows as c.m4a, and a path without a slash
            // shows whole.
            binding.edtAudio.setText(it.substringAfterLast('/'))
        }
    }

    /**
     * Recolours a shape background in place, so the view keeps its shape.
     */
    fun setBgColorAndRetainShape(color: Int, background: Drawable) {
        (background.mutate() as GradientDrawable).setColor(color)
    }

    override fun onRecordStart() {
        // Each recording gets a new file in the cache, named by the current time in milliseconds.
        recordingFile = File(requireContext().cacheDir, "${System.currentTimeMillis()}.m4a")
        // Opened read-write and created if missing, so the recorder writes straight into the file.
        audioRecord = AudioRecorder(ParcelFileDescriptor.open(recordingFile,
            ParcelFileDescriptor.MODE_READ_WRITE or ParcelFileDescriptor.MODE_CREATE))
        audioRecord?.start()
    }

    override fun onRecordEnd() {
        // The file written so far becomes the attachment, replacing any earlier recording as the
        // one that is sent.
        audioRecord?.stop()
        audioFile = recordingFile
        binding.recordView.visibility = View.GONE
        binding.relAudioAttachment.visibility = View.VISIBLE
        binding.edtAudio.setText(audioFile?.name)
    }

    override fun onRecordCancel() {
        // Cancelling stops writing but leaves audioFile unchanged, so an earlier finished
        // recording stays attached.
        audioRecord?.stop()
        binding.recordView.visibility = View.GONE
    }

    /**
     * Always ready: the recorder shows only once the microphone is allowed.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * A plain alert whose only button, OK, just closes it.
     */
    fun showMessage(title: String, message: String) {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
        }
        builder.create().show()
    }

    private fun showCustomProgressDialog() {
        // A new dialog is made for each request, and it cannot be dismissed by the user until the
        // result arrives.
        customProgressDialog = CustomProgressDialog(requireContext())
        customProgressDialog.show()
        customProgressDialog.setCancelable(false)
    }

    fun hideCustomProgressDialog() {
        // Checks initialization first, because reading an unset lateinit property throws.
        if (::customProgressDialog.isInitialized)
            customProgressDialogRef(this).get().dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The fragment is registered only while started. EventBus finds the @Subscribe method on
        // this class, so a subclass still receives type changes.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Drops a pending save result, so its callback no longer runs after the fragment is
        // destroyed.
        disposable?.dispose()
        super.onDestroy()
    }
}
