/*
 * Lists questions of mixed kinds and picks a view holder for each item from its questionType code.
 * getItemViewType hands that code to RecyclerView, and onCreateViewHolder builds the matching
 * holder around its layout and the shared click listener. onBindViewHolder then casts the holder
 * back by the same code to fill it. Codes 1, 2 and 4 and any unlisted code share one
 * question-answer layout, while 3 and 6 have their own. The listener must be set before the first
 * holder is created, since every kind except fill-in-the-blank needs it to be non-null.
 */
package com.solvirix.scientificstudy.discussion.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.discussion.viewholder.VHFillInTheBlank
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulChoiceAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueMulSelectionAnswer
import com.solvirix.scientificstudy.discussion.viewholder.VHQueTrueFalse
import com.solvirix.scientificstudy.discussion.viewholder.VHSortAnswer
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes

class QuestionAnswerAdapter(private val context: Context, private val itemList: ArrayList<QueDetailRes>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    /**
     * Returns the adapter's own list, so callers see and change the same items it binds.
     */
    val currentList: ArrayList<QueDetailRes>
        get() = itemList

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * A null questionType throws here, so every item needs one before the list is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return itemList[position].questionType!!
    }

    /**
     * For example, a question of type 5 has no branch of its own and gets a true/false holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {

            1 -> {
                VHQueMulChoiceAnswer(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_question_answer, parent, false),
                    listener!!
                )
            }
            2 -> {
                VHQueMulSelectionAnswer(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_question_answer, parent, false),
                    listener!!
                )
            }
            3 -> {
                // This is the only holder that gets the listener as it is, so it may receive null.
                VHFillInTheBlank(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_fill_in_the_blank, parent, false),
                    listener
                )
            }
            4 -> {
                VHQueTrueFalse(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_question_answer, parent, false),
                    listener!!
                )
            }
            6 -> {
                VHSortAnswer(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_sort_answer, parent, false),
                    listener!!
                )
            }
            else -> {
                VHQueTrueFalse(
                    LayoutInflater.from(parent.context).inflate(R.layout.r_que_question_answer, parent, false),
                    listener!!
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // itemViewType is the type the holder was created with, so each cast matches its branch.
        // Holders of any other type are the true/false ones made for it.
        when (holder.itemViewType) {
            1 -> {
                (holder as VHQueMulChoiceAnswer).bind(itemList[position])
            }
            2 -> {
                (holder as VHQueMulSelectionAnswer).bind(itemList[position])
            }
            3 -> {
                (holder as VHFillInTheBlank).bind(itemList[position])
            }
            4 -> {
                (holder as VHQueTrueFalse).bind(itemList[position])
            }
            6 -> {
                (holder as VHSortAnswer).bind(itemList[position])
            }
            else -> {
                (holder as VHQueTrueFalse).bind(itemList[position])
            }
        }
    }

    /**
     * The count comes straight from the shared list, so callers who change currentList must notify
     * the adapter themselves.
     */
    override fun getItemCount(): Int {
        return itemList.size
    }
}
