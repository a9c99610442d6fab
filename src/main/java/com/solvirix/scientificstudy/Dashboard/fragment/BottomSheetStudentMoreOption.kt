package com.solvirix.scientificstudy.Dashboard.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.discussion.DiscussionActivity

/**
 * Bottom sheet of the actions on a class member: the discussion, the one screen the classroom page
 * has for its members. A tap opens it and closes this sheet.
 */
class BottomSheetStudentMoreOption : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val listView = ListView(requireContext())
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf(getString(R.string.str_discussion)))
        listView.setOnItemClickListener { _, _, _, _ ->
            startActivity(Intent(context, DiscussionActivity::class.java))
            dismiss()
        }
        return listView
    }

    companion object {
        @JvmStatic
        fun newInstance(): BottomSheetStudentMoreOption {
            return BottomSheetStudentMoreOption()
        }
    }
}
