/*
 * Builds its content as a plain ListView of three localized labels instead of inflating a layout.
 * Each row's position maps back to a string resource id, and that id chooses the action: open one
 * of two add screens or show the topic sheet. Every tap ends with dismiss, whichever option was
 * picked.
 */
package com.solvirix.scientificstudy.classroom.frag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Dashboard.fragment.BSTopicListFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.AddMaterialActivity
import com.solvirix.scientificstudy.question.AddQuestionActivity

/**
 * Bottom sheet of the teaching materials to add: a tap opens the add screen of a learning material
 * or a question, or the topic sheet, and closes this sheet.
 */
class BSMaterialOptionForTeach : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // These resource ids are both the labels and the option keys, so the list order sets the
        // row order without touching the actions.
        val options = listOf(R.string.str_learning_material, R.string.str_question_title, R.string.str_topic)
        val listView = ListView(requireContext())
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, options.map { getString(it) })
        listView.setOnItemClickListener { _, _, position, _ ->
            when (options[position]) {
                R.string.str_learning_material -> startActivity(Intent(context, AddMaterialActivity::class.java))
                R.string.str_question_title -> startActivity(Intent(context, AddQuestionActivity::class.java))
                // Shown on parentFragmentManager, the manager that holds this sheet, so the new
                // sheet is not a child of the one dismissed just after.
                R.string.str_topic -> BSTopicListFragment.newInstance(0, 0).show(parentFragmentManager, "")
            }
            dismiss()
        }
        return listView
    }

    companion object {
        @JvmStatic
        fun newInstance(): BSMaterialOptionForTeach {
            return BSMaterialOptionForTeach()
        }
    }
}
