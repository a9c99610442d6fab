/*
 * Binds one sort-answer question row in a RecyclerView list. It shows the question's title and
 * type and fills an EditText with the first answer's comment. Each edit is written back into that
 * answer. The holder keeps the watcher it last attached so the next bind can remove it before
 * loading another question. Because setText runs while no watcher is attached, loading a question
 * never writes back into it.
 */
package com.solvirix.scientificstudy.discussion.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.Preference.UserPreference
import com.solvirix.scientificstudy.databinding.RQueSortAnswerBinding
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes

class VHSortAnswer(itemView: View?, private val listener: OnItemClickListener) : RecyclerView.ViewHolder(itemView!!) {

    var binding: RQueSortAnswerBinding? = null
    var userPref: UserPreference
    /**
     * Holds the watcher this holder attached last. Without it, each rebind would stack watchers,
     * and typing would also write into earlier questions.
     */
    private var answerWatcher: TextWatcher? = null

    init {
        binding = DataBindingUtil.bind(itemView!!)
        userPref = UserPreference.getInstance(itemView!!.context)
    }

    fun bind(queDetailRes: QueDetailRes) {
        if (queDetailRes.title != null) {
            binding!!.txtQueTitle.text = queDetailRes.title
        }
        if (queDetailRes.quesType != null) {
            binding!!.txtQueType.text = queDetailRes.quesType
        }

        // A reused holder drops the last question's watcher and shows this question's answer.
        binding!!.edtAnswer.removeTextChangedListener(answerWatcher)
        binding!!.edtAnswer.setText(queDetailRes.answer?.firstOrNull()?.answerComment)
        binding!!.edtAnswer.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Writes into the model object passed to bind, so typed text stays with that
                // question after the row is recycled.
                queDetailRes.answer!!.get(0)!!.answerComment = s.toString()
            }
        }.also { answerWatcher = it })

    }

}
