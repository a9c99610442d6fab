/*
 * Filter sheet whose whole content is a bare RecyclerView of ten radio rows. The rows are built
 * from string ids in order, with "all" first and then the nine post kinds in the same order as
 * TeachAdapter's ROWS. The click handler ignores its arguments and only dismisses the sheet.
 */
package com.solvirix.scientificstudy.Dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.model.RadioButtonModel

/**
 * Bottom sheet of the classroom feed's filter choices: all posts, or the posts of one kind, a radio
 * button row each. A tap on a row checks it and closes the sheet.
 */
class BSTechFilter : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val names = listOf(
            R.string.str_all, R.string.str_text, R.string.str_image, R.string.str_video, R.string.str_question_title,
            R.string.str_audio, R.string.str_link, R.string.str_assignment, R.string.str_quiz, R.string.str_quiz_result
        )
        // getString resolves each id against the fragment's resources, so this must run while the
        // fragment is attached, as it is in onCreateView.
        val adapter = RadiobuttonAdapter(requireContext(), ArrayList(names.map { RadioButtonModel().apply { name = getString(it) } }))
        // Whichever row is tapped, the handler does the same thing and closes the sheet.
        adapter.setOnItemClickListener { _, _ -> dismiss() }
        val list = RecyclerView(requireContext())
        // context is non-null here, since requireContext on the line above has just succeeded.
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return list
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSTechFilter {
            return BSTechFilter()
        }
    }
}
