/*
 * Shows one scheduled live class and, when opened in edit mode, lets the user change its times,
 * video link, note and repeat days, then sends the edit to the server. onCreate wires the binding,
 * view model and Retrofit services, then parses the class JSON passed in the intent into the view
 * model's observable fields. In edit mode the time fields open time pickers and the save button
 * runs isValid, then saveLiveClassSchedule. That save posts an AddClassModel that takes its ids
 * from the parsed class and its other values from the on-screen fields. The class and subject
 * spinners hold a placeholder with id -1 until getClasses or getSubjects refill their shared lists
 * in Retrofit callbacks.
 */
package com.solvirix.scientificstudy.classroom

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.AdapterView
import android.widget.DatePicker
import android.widget.TimePicker

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.solvirix.scientificstudy.Base.Model.Bean
import com.solvirix.scientificstudy.Base.Model.ClassBean
import com.solvirix.scientificstudy.Base.Model.DropDownModel
import com.solvirix.scientificstudy.Base.Model.UserModel
import com.solvirix.scientificstudy.Base.Repo.BaseService
import com.solvirix.scientificstudy.Base.Repo.DataRepo
import com.solvirix.scientificstudy.Base.activity.BaseActivity
import com.solvirix.scientificstudy.Base.adapter.DropDownAdapter
import com.solvirix.scientificstudy.Base.viewmodel.ViewModelProviderFactory
import com.solvirix.scientificstudy.Events.api.EventService
import com.solvirix.scientificstudy.Exam.api.ExamService
import com.solvirix.scientificstudy.Exam.model.SubjectExamBean
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.api.StudentService
import com.solvirix.scientificstudy.Teacher.api.TeacherService
import com.solvirix.scientificstudy.Utilities.Utility
import com.solvirix.scientificstudy.classroom.adapter.RepeatDayAdapter
import com.solvirix.scientificstudy.classroom.model.AddClassModel
import com.solvirix.scientificstudy.classroom.model.RepeatDaysModel
import com.solvirix.scientificstudy.classroom.navigator.AddClassNavigator
import com.solvirix.scientificstudy.classroom.viewmodel.AddClassViewModel
import com.solvirix.scientificstudy.databinding.ActivityAddClassBinding
import com.solvirix.scientificstudy.model.TodayClassesModel
import com.solvirix.scientificstudy.webservice.IService

import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.TimeZone

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener and as the AddClassNavigator of AddClassViewModel, so the view
 * model reaches the screen through the navigator methods near the end of the class.
 */
class EditClassActivity : BaseActivity<ActivityAddClassBinding, AddClassViewModel>()
    , View.OnClickListener, AddClassNavigator {
    /**
     * Set in getViewModel, which the base class must call before onCreate binds it, since onCreate
     * reads it without assigning it.
     */
    private lateinit var mViewModel: AddClassViewModel
    lateinit var mViewBinding: ActivityAddClassBinding
    private lateinit var daysAdapter: RepeatDayAdapter
    private lateinit var context: Context
    /**
     * Zero means no class is chosen; the class spinner listener writes 0 for the placeholder and
     * the real id otherwise.
     */
    var classId = 0
    var subjectId = 0
    lateinit var classAdapter: DropDownAdapter
    lateinit var subjectAdapter: DropDownAdapter
    lateinit var classes: ArrayList<DropDownModel>
    /**
     * Kept beside classId by the spinner listener; it is empty while the placeholder is selected.
     */
    var className: String = ""
    var subjectName: String = ""
    lateinit var subjects: ArrayList<DropDownModel>
    lateinit var eventService: EventService
    lateinit var baseService: BaseService
    lateinit var userPref: UserPreference
    var disposable: Disposable? = null
    lateinit var teacherService: TeacherService
    /**
     * Copied from the IS_EDIT extra; false leaves the screen read-only, with no save button and no
     * time pickers.
     */
    private var isEdit: Boolean = false
    /**
     * Raw JSON of a TodayClassesModel from the DATA extra; setData parses it into argClassModel.
     */
    private var strClassData: String = ""
    private lateinit var role: String
    lateinit var examService: ExamService
    lateinit var studentService: StudentService
    lateinit var iService: IService

    /**
     * Source of the id, class id, class name and subject id sent on save, so those values come
     * from the passed class and not from the spinners.
     */
    private var argClassModel: TodayClassesModel? = null
    private var mUserModel = UserModel()
    /**
     * Set in onCreate from the role: "assigned" for a Teacher and "all" for any other role;
     * getSubjects passes it on to the server.
     */
    var mode: String? = null

    /**
     * Intent extra keys; readArgument looks only at DATA and IS_EDIT.
     */
    companion object {
        const val DATA = "DATA"
        const val IS_VIEW = "IS_VIEW"
        const val IS_EDIT = "IS_EDIT"
        const val IS_ADD = "IS_ADD"
    }

    /**
     * Returns the activity-scoped instance from ViewModelProviders, so the same view model is kept
     * across configuration changes, and stores it in mViewModel for onCreate to bind.
     */
    override fun getViewModel(): AddClassViewModel {
        mViewModel = AddClassViewModel()
        ViewModelProviderFactory(mViewModel)
        mViewModel = ViewModelProviders.of(this).get(AddClassViewModel::class.java)
        return mViewModel
    }

    override fun getLayoutId() = R.layout.activity_add_class


    /**
     * The order matters: the user and services must exist before any request, readArgument must
     * set isEdit before initializeViews picks the mode, and strClassData must be read before
     * setData parses it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = this
        mViewBinding = getBinding()
        mViewBinding.viewModel = mViewModel
        mViewModel.navigator = this
        userPref = UserPreference.getInstance(this)
        // The stored user must be present; its role, school, academic year and user id feed every
        // request on this screen.
        mUserModel = userPref.getUserData()!!
        eventService = DataRepo(EventService::class.java, context!!).getService()
        baseService = DataRepo(BaseService::class.java, context!!).getService()
        teacherService =
            DataRepo<TeacherService>(TeacherService::class.java, context!!).getService()
        examService = DataRepo(ExamService::class.java, context!!).getService()
        studentService =
            DataRepo(StudentService::class.java, context!!).getService()
        iService = DataRepo(IService::class.java, context).getService()
        role = mUserModel.getRoleTitle()!!
        // The comparison is exact and case-sensitive, so a role written in any other case counts
        // as not a Teacher.
        mode = if (role.equals("Teacher")) "assigned" else "all"

        val listType = object : TypeToken<ArrayList<RepeatDaysModel>>() {}.type
        // Builds the seven repeat days, Monday first and Sunday last, all unselected; the adapter
        // keeps this list and later hands it back whole through getItemData.
        val list = Gson().fromJson<ArrayList<RepeatDaysModel>>(
            "[    { \"Day\": \"Monday\", \"IsSelected\": false },    { \"Day\": \"Tuesday\", \"IsSelected\": false },    { \"Day\": \"Wednesday\", \"IsSelected\": false },    { \"Day\": \"Thursday\", \"IsSelected\": false },    { \"Day\": \"Friday\", \"IsSelected\": false }    ,    { \"Day\": \"Saturday\", \"IsSelected\": false }    ,    { \"Day\": \"Sunday\", \"IsSelected\": false }    ]",
            listType
        )
        daysAdapter = RepeatDayAdapter(context, list)
        // A tap flips the tapped day's selection and writes the item back, so tapping Friday twice
        // leaves it unselected again; this toggle is wired even when the screen is read-only.
        daysAdapter.onItemClickListener = object : RepeatDayAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                val selectedDay = daysAdapter.getItemData(position)
                selectedDay.setSelected(!selectedDay.isSelected()!!)
                daysAdapter.setIteData(position, selectedDay)
            }
        }
        // Horizontal layout so the seven days sit in one scrolling row.
        val manager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        mViewBinding.rvDays.layoutManager = manager
        mViewBinding.rvDays.adapter = daysAdapter
        readArgument()
        initializeViews()
        setData()
    }

    /**
     * Needs strClassData to hold a TodayClassesModel JSON, because every field access asserts that
     * the parsed model is non-null.
     */
    private fun setData() {
        argClassModel =
            Gson().fromJson<TodayClassesModel>(strClassData, TodayClassesModel::class.java)
        // Converts the stored start date from day-month-year digits to a short month name, so a
        // value shaped 07-03-yyyy shows as 07-Mar-yyyy.
        mViewModel.startDate.set(
            Utility.GetFormattedDateDMY(
                argClassModel!!.getStartDateString(),
                "dd-MM-yyyy",
                "dd-MMM-yyyy"
            )
        )
        mViewModel.startTime.set(argClassModel!!.getStartTime())
        mViewModel.endTime.set(argClassModel!!.getEndTime())
        // The repeat-until field always starts empty on this screen, whatever the passed class
        // holds.
        mViewModel.repeatDate.set("")
        mViewModel.videoConfLink.set(argClassModel!!.getVideoConferencingLink())
        mViewModel.classNote.set(argClassModel!!.getMeetingNote())
    }

    /**
     * Leaves strClassData empty and isEdit false when the matching extras are absent.
     */
    private fun readArgument() {
        if (intent.hasExtra(DATA)) {
            strClassData = intent.getStringExtra(DATA).toString()
        }
        if (intent.hasExtra(IS_EDIT)) isEdit = intent.getBooleanExtra(IS_EDIT, false)
    }

    /**
     * Gives each spinner a list whose first entry is a placeholder with id -1; the adapters keep
     * these same list objects, so getClasses and getSubjects can clear and refill them and then
     * call notifyDataSetChanged.
     */
    private fun setSelectedClassIndex() {
        classes = ArrayList<DropDownModel>()
        var model = DropDownModel(-1, "Select Class")
        classes.add(model)
        classAdapter = DropDownAdapter(context!!, R.layout.row_spinner, classes)
        subjects = ArrayList<DropDownModel>()
        model = DropDownModel(-1, "Select Subject")
        subjects.add(model)
        subjectAdapter = DropDownAdapter(context!!, R.layout.row_spinner, subjects)
        mViewBinding.classList.adapter = classAdapter
        mViewBinding.subjectList.adapter = subjectAdapter
    }

    /**
     * Only called in edit mode, so in view mode the spinners get no selection listeners and the
     * save button gets no handler.
     */
    private fun attachClickListener() {
        // Saves only when every isValid check passes; otherwise isValid has already shown the
        // error on the failing field.
        mViewBinding.saveBtn.setOnClickListener {
            if (isValid()) {
                saveLiveClassSchedule()
            }
        }

        mViewBinding.classList.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // Position 0 is the placeholder, and Android spinners report an initial selection
                // at layout, which lands here and resets classId to 0 and className to "".
                val selectedItem = classAdapter.getItem(position)!!
                if (selectedItem.getId() == -1) {
                    classId = 0
                    className = ""
                } else {
                    classId = selectedItem.getId()
                    className = selectedItem.getText()
                    // Picking a real class loads its subjects and refills the subject spinner,
                    // which getSubjects shows once the load succeeds.
                    getSubjects(classId, mode)
                }
            }
        }

        mViewBinding.subjectList.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    val selectedItem = subjectAdapter.getItem(position)!!
                    // Same placeholder rule as the class spinner: id -1 means no subject and
                    // resets subjectId to 0.
                    if (selectedItem.getId() == -1) {
                        subjectId = 0
                        subjectName = ""
                    } else {
                        subjectId = selectedItem.getId()
                        subjectName = selectedItem.getText()
                    }
                }
            }
    }

    /**
     * The toolbar and spinners are set up first, because setToolbar reads isEdit and the spinner
     * adapters must exist before any listener uses them.
     */
    private fun initializeViews() {
        setToolbar()
        setSelectedClassIndex()
        // Both spinners start hidden; only a successful getSubjects call makes the subject spinner
        // visible again.
        mViewBinding.classList.visibility = View.GONE
        mViewBinding.subjectList.visibility = View.GONE
        if (isEdit) {
            mViewBinding.edtStartTime.setOnClickListener(this)
            mViewBinding.edtEndTime.setOnClickListener(this)
            attachClickListener()
        } else {
            // View mode hides save and locks every text field, so values set by setData can be
            // read but not changed.
            mViewBinding.saveBtn.visibility = View.GONE
            enableDisableEditText(false, mViewBinding.edtStartDate)
            enableDisableEditText(false, mViewBinding.edtStartTime)
            enableDisableEditText(false, mViewBinding.edtEndTime)
            enableDisableEditText(false, mViewBinding.edtRepeatDate)
            enableDisableEditText(false, mViewBinding.edtVideoLink)
            enableDisableEditText(false, mViewBinding.descEd)
        }
    }

    /**
     * Switches off focus, click, long click and the cursor, so the field still shows its text but
     * cannot be typed in or selected.
     */
    private fun enableDisableEditText(
        isEnabled: Boolean,
        editText: AppCompatEditText
    ) {
        editText.isFocusable = isEnabled
        editText.isFocusableInTouchMode = isEnabled
        editText.isClickable = isEnabled
        editText.isLongClickable = isEnabled
        editText.isCursorVisible = isEnabled
    }

    /**
     * The title depends on isEdit, so readArgument must run before this.
     */
    private fun setToolbar() {
        setSupportActionBar(mViewBinding.toolbar)
        if (isEdit) {
            Utility.SetToolbar(context!!, "Edit Class", "")
        } else {
            Utility.SetToolbar(context!!, "Class Details", "")
        }
    }

    /**
     * Toolbar up arrow behaves like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Disposes the subscription only when one was set and is still active, so a null or already
     * disposed value is skipped.
     */
    override fun onDestroy() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable!!.dispose()
        }
        super.onDestroy()
    }

    private fun getStoragePermissions() {
    }

    /**
     * Routes the start and end time fields to the same picker; initTimePicker tells them apart by
     * the view's id.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.edtEndTime -> initTimePicker(v)
            R.id.edtStartTime -> initTimePicker(v)
            R.id.saveBtn -> if (isValid()) {
                saveLiveClassSchedule()
            }
        }
    }


    override fun showTitleError(err: String) {}

    /**
     * Sets the error state on the repeat-date layout with a single space, so the field is flagged
     * while the err text is ignored.
     */
    override fun showDateError(err: String) {
        mViewBinding.tvRepeatDate.isErrorEnabled = true
        mViewBinding.tvRepeatDate.error = " "
    }

    /**
     * Clears the not-touchable flag that disableUserInteraction sets, so touches reach the window
     * again.
     */
    override fun enableUserInteraction() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /**
     * With FLAG_NOT_TOUCHABLE set, the whole window ignores touches until enableUserInteraction
     * clears the flag.
     */
    override fun disableUserInteraction() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    override fun getUserModel(): UserModel {
        return mUserModel
    }

    /**
     * The checks run in order and stop at the first failure, so one call marks only one field;
     * true comes back only when both times are set and the video link is non-empty and a valid
     * URL.
     */
    fun isValid(): Boolean {
        if (mViewBinding.edtStartTime.text!!.isEmpty()) {
            mViewBinding.startTime.isErrorEnabled = true
            mViewBinding.startTime.error = "Please select start time"
        } else if (mViewBinding.edtEndTime.text!!.isEmpty()) {
            mViewBinding.tvEndTime.isErrorEnabled = true
            mViewBinding.tvEndTime.error = "Please select end time"
        } else if (mViewBinding.edtVideoLink.text!!.isNotEmpty()) {
            if (!URLUtil.isValidUrl(mViewBinding.edtVideoLink.text.toString())) {
                mViewBinding.tvVideoLink.isErrorEnabled = true
                mViewBinding.tvVideoLink.error = "Please enter correct video conferencing link"
                return false
            }
            return true
        } else {
            mViewBinding.tvVideoLink.isErrorEnabled = true
            mViewBinding.tvVideoLink.error = "Please enter video conferencing link"
        }
        return false
    }

    /**
     * Navigator callback that fills the caller's model in place with the current spinner choice
     * and the full repeat-day list, with each day's selection flag.
     */
    override fun saveClass(input: AddClassModel) {
        input.classId = classId
        input.className = className
        input.subjectId = subjectId
        input.repeatDaysList = daysAdapter.getItemData()
    }

    private fun initDatePicker() {
        val currentDate = Calendar.getInstance(TimeZone.getDefault())
        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            currentDate.set(Calendar.YEAR, year)
            currentDate.set(Calendar.MONTH, monthOfYear)
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mViewModel.startDate.set(
                Utility.GetFormattedDateMDY(
                    currentDate.getTime(),
                    "dd MMM, yyyy"
                )
            )
        }

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(context!!, dateSetListener, year, month, day)
        val datePicker = datePickerDialog.datePicker
        datePicker.minDate = currentDate.timeInMillis
        datePickerDialog.show()
    }

    private fun initDatePickerForRepeat() {
        val currentDate = Calendar.getInstance(TimeZone.getDefault())

        val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            currentDate.set(Calendar.YEAR, year)
            currentDate.set(Calendar.MONTH, monthOfYear)
            currentDate.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            mViewModel.startDate.set(
                Utility.GetFormattedDateMDY(
                    currentDate.getTime(),
                    "dd-MM-yyyy"
                )
            )
        }

        val year = currentDate.get(Calendar.YEAR)
        val month = currentDate.get(Calendar.MONTH)
        val day = currentDate.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(context!!, dateSetListener, year, month, day)
        // Repeat dates can be picked up to six months ahead
        currentDate.add(Calendar.MONTH, 6)
        val datePicker = datePickerDialog.datePicker
        datePicker.maxDate = currentDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Shows a 12-hour time picker opened at the current time and writes the chosen time into the
     * start or end field, depending on which view was tapped.
     */
    private fun initTimePicker(selectedView: View) {
        val currentDate = Calendar.getInstance(TimeZone.getDefault())

        val timeSetListener =
            TimePickerDialog.OnTimeSetListener { timePicker, hourOfDay, minute ->
                currentDate.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay)
                currentDate.set(java.util.Calendar.MINUTE, minute)

                // The chosen time is written with the current date, formatted as "hh:mm a", so
                // hour 14 and minute 5 become "02:05 PM".
                if (selectedView.id == R.id.edtStartTime) {
                    mViewModel.startTime.set(
                        Utility.GetFormattedDateMDY(
                            currentDate.getTime(),
                            "hh:mm a"
                        )
                    )
                } else if (selectedView.id == R.id.edtEndTime) {
                    mViewModel.endTime.set(
                        Utility.GetFormattedDateMDY(
                            currentDate.getTime(),
                            "hh:mm a"
                        )
                    )
                }
            }

        val hour = currentDate.get(java.util.Calendar.HOUR_OF_DAY)
        val minute = currentDate.get(java.util.Calendar.MINUTE)

        val timePickerDialog = TimePickerDialog(context!!, timeSetListener, hour, minute, false)
        timePickerDialog.show()
    }

    /**
     * Fills the class spinner for Admin and Teacher users; any other role sends no request.
     */
    fun getClasses() {
        showCustomProgressDialog(false)
        // Admins get every class of the school and academic year, while the Teacher branch below
        // also sends the user id.
        if (role.equals("Admin")) {
            baseService.getClasses(mUserModel.getSchoolId()!!, mUserModel.getAcademicyearId()!!)
                .enqueue(object : Callback<ClassBean> {
                    override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                        Utility.showToast(context, "Could not load class. Please try again")
                    }

                    override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                        // The list is reset to the placeholder before the body is checked, so an
                        // empty or failed body leaves only "Select Class".
                        classes.clear()
                        classes.add(DropDownModel(-1, "Select Class"))
                        val bean = response.body()
                        if (bean != null) {
                            // Only rcode 100 counts as success; any other code shows the retry
                            // toast and leaves just the placeholder.
                            if (bean.rcode != null && bean.rcode == 100) {
                                classes.addAll(bean.data.map {
                                    DropDownModel(it.Id, it.Name)
                                }.toMutableList())
                                classAdapter.notifyDataSetChanged()
                            } else {
                                Utility.showToast(context, "Could not load class. Please try again")
                            }

                        }
                        hideCustomProgressDialog()
                    }
                })
        } else if (role.equals("Teacher")) {
            // Teacher branch: the same refill as the Admin branch, with the class list asked for
            // by the teacher's own user id.
            teacherService.GetMyClasses(
                mUserModel.getSchoolId()!!,
                mUserModel.getAcademicyearId()!!, mUserModel.getUserId()!!
            )
                .enqueue(object : Callback<ClassBean> {
                    override fun onFailure(call: Call<ClassBean>, t: Throwable) {
                        Utility.showToast(context, "Could not load class. Please try again")

                    }

                    override fun onResponse(call: Call<ClassBean>, response: Response<ClassBean>) {
                        classes.clear()
                        classes.add(DropDownModel(-1, "Select Class"))
                        val bean = response.body()!!
                        if (bean.rcode != null && bean.rcode == 100) {
                            classes.addAll(bean.data.map {
                                DropDownModel(it.Id, it.Name)
                            }.toMutableList())
                            classAdapter.notifyDataSetChanged()
                        }
                        hideCustomProgressDialog()
                    }
                })
        }
    }

    /**
     * Refills the subject list for the given class in the background and, on success, shows the
     * subject spinner.
     */
    fun getSubjects(classId: Int, mode: String?) {
        showCustomProgressDialog(false)
        // Admins and Teachers query subjects with their user id and mode; every other role goes
        // through the parent endpoint, which takes no user id.
        if (mUserModel.getRoleTitle() == "Admin" || mUserModel.getRoleTitle() == "Teacher"){
            examService.getSubjectsAndExams(
                classId, mUserModel.getUserId()!!, mode, mUserModel.getSchoolId()!!,
                mUserModel.getAcademicyearId()!!
            )
                .enqueue(object : Callback<SubjectExamBean> {
                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        Utility.showToast(context, "Unable to load subjects. Please try again.")
                    }

                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {
                        val bean = response.body()
                        // The list is reset to the "Select Subject" placeholder first, so subjects
                        // of a class chosen earlier never remain.
                        subjects.clear()
                        subjects.add(DropDownModel(-1, "Select Subject"))
                        if (bean != null) {
                            if (bean.rcode != null && bean.rcode == 100) {
                                // Each returned subject becomes a dropdown entry with its id and
                                // name, added after the placeholder.
                                subjects.addAll(bean.subjects?.map {
                                    DropDownModel(it.Id, it.Name)
                                }!!.toMutableList())
                                // This is the point where the subject spinner becomes visible, and
                                // only after a successful load.
                                mViewBinding.subjectList.visibility = View.VISIBLE
                                subjectAdapter.notifyDataSetChanged()
                            } else {
                                Utility.showToast(
                                    context,
                                    "Unable to load subjects. Please try again."
                                )
                            }
                        }

                        hideCustomProgressDialog()
                    }
                })
        }else{
            // Parent-side request: the same success handling as above, and also a toast when the
            // body is null.
            studentService.getSubjectsForParent(classId ,
                mode,
                mUserModel.getSchoolId()!!,
                mUserModel.getAcademicyearId()!!)
                .enqueue(object : Callback<SubjectExamBean> {
                    override fun onFailure(call: Call<SubjectExamBean>, t: Throwable) {
                        Utility.showToast(context, "Unable to load subjects. Please try again.")
                    }

                    override fun onResponse(
                        call: Call<SubjectExamBean>,
                        response: Response<SubjectExamBean>
                    ) {
                        val bean = response.body()
                        subjects.clear()
                        subjects.add(DropDownModel(-1, "Select Subject"))
                        if (bean != null) {
                            if (bean.rcode != null && bean.rcode == 100) {
                                subjects.addAll(bean.subjects?.map {
                                    DropDownModel(it.Id ,
                                        it.Name)
                                }!!.toMutableList())
                                mViewBinding.subjectList.visibility = View.VISIBLE
                                subjectAdapter.notifyDataSetChanged()
                            } else {
                                Utility.showToast(
                                    context,
                                    "Unable to load subjects. Please try again."
                                )
                            }
                        }else{
                            Utility.showToast(context ,  "Unable to load subjects. Please try again.")
                        }

                        hideCustomProgressDialog()
                    }
                })
        }

    }

    /**
     * Shows the inline progress bar; canCancel has no effect here.
     */
    fun showCustomProgressDialog(canCancel: Boolean) {
        mViewBinding.progressBar.visibility = View.VISIBLE
    }

    /**
     * Hides the inline progress bar that showCustomProgressDialog showed.
     */
    fun hideCustomProgressDialog() {
        mViewBinding.progressBar.visibility = View.GONE
    }

    /**
     * Builds the edit request from the class passed in and the current field text, then posts it;
     * it is only reached after isValid returns true.
     */
    private fun saveLiveClassSchedule() {
        showCustomProgressDialog(false)
        val addClassModel = AddClassModel()
        // The id, class and subject come from the parsed argument and must be non-null; the
        // spinner selections are not used here.
        addClassModel.id = argClassModel!!.getId()!!
        addClassModel.classId = argClassModel!!.getClassId()!!
        addClassModel.className = argClassModel!!.getClassName().toString()
        addClassModel.subjectId = argClassModel!!.getSubjectId()!!
        // Fields are sent as their displayed text, so the start date keeps the format setData gave
        // it and times stay as "hh:mm a".
        addClassModel.startDate = mViewBinding.edtStartDate.text.toString()
        addClassModel.startTime = mViewBinding.edtStartTime.text.toString()
        addClassModel.endTime = mViewBinding.edtEndTime.text.toString()
        addClassModel.videoConferencingLink = mViewBinding.edtVideoLink.text.toString()
        addClassModel.meetingNote = mViewBinding.descEd.text.toString()
        addClassModel.repeatTillDate = mViewBinding.edtRepeatDate.text.toString()
        addClassModel.repeatDaysList = daysAdapter.getItemData()
        // The request also carries the user, school and academic year ids from the stored user.
        iService.editLiveClassSchedule(
            mUserModel.getUserId()!!, mUserModel.getSchoolId()!!, mUserModel.getAcademicyearId()!!, addClassModel
        )
            .enqueue(object : Callback<Bean> {
                override fun onFailure(call: Call<Bean>, t: Throwable) {
                    hideCustomProgressDialog()
                    Utility.showToast(this@EditClassActivity, getString(R.string.msg_server_call_error))
                }

                override fun onResponse(call: Call<Bean>, response: Response<Bean>) {
                    val bean = response.body()
                    // The progress bar is hidden before the result is checked, so it goes away on
                    // every response.
                    hideCustomProgressDialog()
                    if (bean != null) {
                        // rcode 100 means success, 502 shows the server's own message, and any
                        // other code or an empty body shows a generic message.
                        when (bean.rcode) {
                            100 -> {
                                Utility.showToast(this@EditClassActivity, bean.msg)
                                // RESULT_OK tells the calling screen the class changed before this
                                // screen closes.
                                this@EditClassActivity.setResult(Activity.RESULT_OK)
                                this@EditClassActivity.finish()
                            }
                            502 -> {
                                Utility.showToast(this@EditClassActivity, bean.msg)
                            }
                            else -> {
                                Utility.showToast(this@EditClassActivity, "Something went wrong")
                            }
                        }
                    } else {
                        Utility.showToast(this@EditClassActivity, "Something went wrong")
                    }
                }
            })

    }
}
