/*
 * Handles clicks in the option list and branches on the id of the tapped child view. viewTrue
 * opens a color picker for that option, imgOption deletes the option, and radioButton toggles
 * whether it is selected. Each branch edits fragment.optionAdapter.list in place and then notifies
 * the adapter, which keeps the shown rows in step with the data. A null view is ignored.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.question.adapter.MultipleChoiceQueAdapter

class MultiChoiceItemClickListener(private val fragment: CreateQuestionFragment) : MultipleChoiceQueAdapter.OnItemClickListener{
    override fun onItemClick(position: Int, view: View?) {
        view?.let {
            if (view.id == R.id.viewTrue) {
                ColorPickerDialog
                    .Builder(fragment.requireContext())
                    .setTitle("Pick Color")
                    .setColorShape(ColorShape.SQAURE)
                    .setColorListener { color, colorHex ->
                        fragment.optionAdapter.list[position].colorCode = color
                        fragment.optionAdapter.notifyItemChanged(position)
                    }
                    .show()
            }

            if (it.id == R.id.imgOption) {
                // The last remaining option is cleared, not removed, so the list never becomes
                // empty. With one item, tapping delete only blanks its name.
                if (position == 0 && fragment.optionAdapter.itemCount == 1) {
                    fragment.optionAdapter.list[0].name = ""
                    fragment.optionAdapter.notifyItemChanged(position)
                } else {
                    fragment.optionAdapter.list.removeAt(position)
                    fragment.optionAdapter.notifyItemRemoved(position)
                }
            }

            if (it.id == R.id.radioButton) {
                // 1: only one option may be selected, 2: several options may be selected
                when (fragment.selectedQueType) {
                    // Single choice: tapping the selected option deselects it, while tapping
                    // another selects it and clears the rest, so at most one stays selected.
                    1 -> {
                        for (i in fragment.optionAdapter.list.indices) {
                            if (i == position) {
                                fragment.optionAdapter.list[i].isSelected = !fragment.optionAdapter.list[i].isSelected
                            } else {
                                fragment.optionAdapter.list[i].isSelected = false
                            }
                        }

                        fragment.optionAdapter.notifyDataSetChanged()
                    }

                    // Multiple choice: only the tapped option flips, and the others keep their
                    // state.
                    2 -> {
                        for (i in fragment.optionAdapter.list.indices) {
                            if (i == position) {
                                fragment.optionAdapter.list[i].isSelected = !fragment.optionAdapter.list[i].isSelected
                            }
                        }

                        fragment.optionAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
