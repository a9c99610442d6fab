package com.solvirix.scientificstudy.Dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.Student.model.StudentModel
import com.solvirix.scientificstudy.teach.adapter.Question
import com.solvirix.scientificstudy.teach.adapter.QuestionAssignment
import com.solvirix.scientificstudy.teach.adapter.QuestionAudio
import com.solvirix.scientificstudy.teach.adapter.QuestionImage
import com.solvirix.scientificstudy.teach.adapter.QuestionLink
import com.solvirix.scientificstudy.teach.adapter.QuestionQuiz
import com.solvirix.scientificstudy.teach.adapter.QuestionQuizResult
import com.solvirix.scientificstudy.teach.adapter.QuestionText
import com.solvirix.scientificstudy.teach.adapter.QuestionVideo

/**
 * The classroom feed: a post a row, of the kinds in KINDS taken in turn, so the fourth row is a
 * question. kind narrows the rows to the posts of one kind (an index of KINDS; null: all).
 */
class TeachAdapter(private val context: Context, private val postList: ArrayList<StudentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    /** A kind of post: its name, its row and the holder of that row. */
    class Kind(val name: Int, val layout: Int, val holder: (View, OnItemClickListener?) -> RecyclerView.ViewHolder)

    var kind: Int? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemViewType(position: Int): Int {
        return kind ?: (position % KINDS.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(KINDS[viewType].layout, parent, false)
        return KINDS[viewType].holder(view, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is QuestionText -> holder.bind()
            is QuestionImage -> holder.bind()
            is QuestionVideo -> holder.bind()
            is Question -> holder.bind()
            is QuestionAudio -> holder.bind()
            is QuestionLink -> holder.bind()
            is QuestionAssignment -> holder.bind()
            is QuestionQuiz -> holder.bind()
            is QuestionQuizResult -> holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return postList.indices.count { kind == null || it % KINDS.size == kind }
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    companion object {
        val KINDS = listOf(
            Kind(R.string.str_text, R.layout.r_que_text, ::QuestionText),
            Kind(R.string.str_image, R.layout.r_que_image, ::QuestionImage),
            Kind(R.string.str_video, R.layout.r_que_video, ::QuestionVideo),
            Kind(R.string.str_question_title, R.layout.r_que, ::Question),
            Kind(R.string.str_audio, R.layout.r_que_audio, ::QuestionAudio),
            Kind(R.string.str_link, R.layout.r_que_link, ::QuestionLink),
            Kind(R.string.str_assignment, R.layout.r_que_assignment, ::QuestionAssignment),
            Kind(R.string.str_quiz, R.layout.r_que_quiz, ::QuestionQuiz),
            Kind(R.string.str_quiz_result, R.layout.r_que_quiz_result, ::QuestionQuizResult)
        )
    }
}
