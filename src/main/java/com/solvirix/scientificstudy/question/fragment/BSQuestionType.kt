/*
 * Shows the question type names in a bottom sheet and maps a tapped position back to its type
 * code. It hands the code and name to postQuestionType, then closes. The form and its host never
 * call into the sheet; they receive the choice on the default event bus.
 */
package com.solvirix.scientificstudy.question.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.eventModel.QuestionTypeEvent
import org.greenrobot.eventbus.EventBus

/**
 * Bottom sheet of the question types. Tapping one posts it (as a QuestionTypeEvent unless a subclass
 * posts another event) and closes the sheet.
 */
open class BSQuestionType : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_question_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The names follow the map's insertion order, so list position n matches the nth key. For
        // example, position 4 gives key 6, because there is no key 5.
        val names = QUESTION_TYPES.values.map { getString(it) }
        val listView = view.findViewById<ListView>(R.id.listQuestionType)
        listView.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, names)
        // elementAt walks the key set in the same order the names were built in, so the code
        // always matches the tapped name.
        listView.setOnItemClickListener { _, _, position, _ ->
            postQuestionType(QUESTION_TYPES.keys.elementAt(position), names[position])
            dismiss()
        }
    }

    open fun postQuestionType(questionType: Int, name: String) {
        EventBus.getDefault().post(QuestionTypeEvent(questionType, name))
    }

    /**
     * The map is linked so that it keeps its insertion order, which both the shown names and the
     * position lookup depend on.
     */
    companion object {
        /**
         * The type codes, as the question views use them, with their names.
         */
        val QUESTION_TYPES = linkedMapOf(
            1 to R.string.str_multiple_choice,
            2 to R.string.str_multiple_selection,
            3 to R.string.str_fill_in_the_blank,
            4 to R.string.str_true_false,
            6 to R.string.str_sort_answer
        )

        @JvmStatic
        fun newInstance(): BSQuestionType {
            // Takes no arguments, because the sheet carries no state of its own.
            return BSQuestionType()
        }
    }
}
