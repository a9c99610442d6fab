/*
 * Shows a bottom sheet with a three-column grid of four library actions: Question, Folder, Topic
 * and Collection. Tapping one opens an activity or another bottom sheet, and the sheet then
 * dismisses itself. Collection only proceeds when UserPreference holds both a master grade and a
 * master subject; otherwise an alert explains what is missing. The binding is inflated in
 * onCreateView and the adapter is built in onActivityCreated. onCreateDialog expands the sheet
 * when it is shown, and onStart sizes its window to the full display width and full height.
 */
package com.solvirix.scientificstudy.library.fragm

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.FragmentLibraryOptionBinding
import com.solvirix.scientificstudy.library.CreateQueCollectionActivity
import com.solvirix.scientificstudy.library.adapter.LibraryOptionAdapter
import com.solvirix.scientificstudy.library.model.LibraryOptionModel
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.question.AddQuestionActivity

class BSLibraryOption : BottomSheetDialogFragment() {
    /**
     * Read from the "param1" and "param2" argument keys; newInstance puts no keys, so both stay
     * null for sheets made there.
     */
    private var param1: String? = null
    private var param2: String? = null
    lateinit var binding: FragmentLibraryOptionBinding
    lateinit var userPref: UserPreference
    private lateinit var libraryAdapter: LibraryOptionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment system adds the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_library_option, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must be set before any tap, since isGradeAndSubjectSelect reads it for the Collection
        // item.
        userPref = UserPreference.getInstance(requireContext())
        val list = ArrayList<LibraryOptionModel>()
        // withIndex pairs each label with its index, which picks the icon at the same position in
        // the parallel array, e.g. "Topic" at index 2 gets ic_topic_round; both arrays must keep
        // the same length or the lookup throws.
        for ((cnt, s) in arrayOf("Question","Folder","Topic","Collection").withIndex()) {
            val drawable = arrayOf(
                    R.drawable.ic_question_round,
                    R.drawable.ic_folder_round,
                    R.drawable.ic_topic_round,
                    R.drawable.ic_question_round)[cnt]
            list.add(LibraryOptionModel(s, drawable))
        }

        libraryAdapter = LibraryOptionAdapter(requireContext(), list)
        libraryAdapter.setOnItemClickListener(object : LibraryOptionAdapter.OnItemClickListener{
            override fun onItemClick(position: Int, view: View?) {
                // The label text, not the position, picks the action, so the branch strings below
                // must match the labels built above exactly; a null name throws here.
                val strTitle = libraryAdapter.getItem(position).name!!

                when (strTitle) {
                    "Question" -> {
                        if (strTitle == "Question") {
                            startActivity(Intent(context, AddQuestionActivity::class.java))
                        }
                    }

                    "Discussion" -> {
                        if (strTitle == "Discussion") { }
                    }

                    "Collection" -> {
                        if (strTitle == "Collection") {
                            // When grade or subject is missing, no activity starts and an alert is
                            // shown instead.
                            if (isGradeAndSubjectSelect()) {
                                startActivity(Intent(requireContext(), CreateQueCollectionActivity::class.java))
                            }
                        }
                    }

                    "Learning Material" -> {
                        if (strTitle == "Learning Material") {
                            val intent = Intent(context, AddMaterialActivity::class.java)
                            requireContext().startActivity(intent)
                        }
                    }

                    "Folder" -> {
                        if (strTitle == "Folder") {
                            // Shown on the parent fragment manager rather than this sheet's own,
                            // so it stays up after the dismiss below removes this sheet.
                            BSAddEditFolder.newInstance(false, "").
                            show(parentFragmentManager, "")
                        }
                    }

                    "Topic" -> {
                        if (strTitle == "Topic") {
                            BSTopicListFragment.newInstance(0,0).
                            show(parentFragmentManager, "")
                        }
                    }
                }
                // Runs after every tap, including when the Collection check fails, so the sheet
                // closes while the alert stays open.
                dismiss()
            }
        })

        // With three columns and four items, the first row holds three options and the second
        // holds one.
        val mLayoutManager = GridLayoutManager(requireContext(), 3 , GridLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = libraryAdapter
    }

    private fun isGradeAndSubjectSelect(): Boolean{
        // Either value being null gives the combined message and false; true is returned only when
        // both preferences are non-null.
        if (userPref.masterGradeData == null || userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade and subject")
            return false
        }

        if (userPref.masterGradeData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master grade")
            return false
        }

        if (userPref.masterSubjectData == null) {
            showMessage(getString(R.string.str_pls_fix_error), "Please select master subject")
            return false
        }
        return true
    }

    /**
     * Builds a plain alert whose single OK button only dismisses it.
     */
    fun showMessage(title: String, message: String) {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(title)
        dialogBuilder.setMessage(message)
        dialogBuilder.setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
        dialogBuilder.create().show()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The sheet view exists only once the dialog is shown, so the state is set in the show
        // listener, and a null lookup leaves the default state.
        dialog.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                    .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Width is the display width in pixels and height fills the parent, so the sheet window
        // spans the whole screen.
        val width = resources.displayMetrics.widthPixels
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        @JvmStatic
        fun newInstance() =
                BSLibraryOption().apply {
                    // An empty bundle keeps arguments non-null, so onCreate's let block runs but
                    // finds no keys.
                    arguments = Bundle().apply { }
                }
    }
}
