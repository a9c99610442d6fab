package com.solvirix.scientificstudy.Dashboard.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.library.RadiobuttonAdapter
import com.solvirix.scientificstudy.library.model.RadioButtonModel

/**
 * Bottom sheet of the classroom feed's filter: all posts, or the posts of one kind. A tap on a row
 * hands the pick to the sheet's fragment manager as the result FILTER (KIND: the index of the kind
 * in TeachAdapter.KINDS, -1 for all) and closes the sheet.
 */
class BSTechFilter : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val names = listOf(R.string.str_all) + TeachAdapter.KINDS.map { it.name }
        val adapter = RadiobuttonAdapter(requireContext(), ArrayList(names.map { RadioButtonModel().apply { name = getString(it) } }))
        adapter.setOnItemClickListener { position, _ ->
            parentFragmentManager.setFragmentResult(FILTER, Bundle().apply { putInt(KIND, position - 1) })
            dismiss()
        }
        val list = RecyclerView(requireContext())
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        return list
    }

    companion object {
        const val FILTER = "FILTER"
        const val KIND = "KIND"

        @JvmStatic
        fun newInstance(): BSTechFilter {
            return BSTechFilter()
        }
    }
}
