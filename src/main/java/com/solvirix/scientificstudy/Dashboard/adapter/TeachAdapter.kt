/*
 * Classroom feed adapter that picks each row's kind from its position alone. The type is the
 * position modulo the nine entries of ROWS, and ROWS gives both the layout and the holder
 * constructor for that type. postList sets only the row count; no post reaches a holder, since
 * each bind takes no arguments. Each holder gets the listener that is held at the moment it is
 * created.
 */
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
 * The classroom feed: a post a row, of the kinds in ROWS taken in turn, so the fourth row is a
 * question.
 */
class TeachAdapter(private val context: Context, private val postList: ArrayList<StudentModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int, view: View?)
    }

    override fun getItemViewType(position: Int): Int {
        // With nine kinds, position 0 is a text row, 3 a question row, and 9 wraps back to a text
        // row. Moving an entry in ROWS changes which positions show it.
        return position % ROWS.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType works as an index into ROWS because getItemViewType only returns 0 through 8.
        val (layout, holder) = ROWS[viewType]
        // The listener is handed over at creation. After setOnItemClickListener, holders that
        // already exist keep the old value until they are created again.
        return holder(LayoutInflater.from(context).inflate(layout, parent, false), listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch is smart-cast to its class, so that class's own bind is called. A holder
        // whose class is not listed here is left unbound.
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
        return postList.size
    }

    /**
     * Reaches only holders created after this call; see onCreateViewHolder.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * ROWS holds constructor references, so a holder is made without a when over the types. Each
     * constructor must accept a View and a nullable listener.
     */
    companion object {
        /** Each kind of post's row and the holder of that row. */
        private val ROWS = listOf<Pair<Int, (View, OnItemClickListener?) -> RecyclerView.ViewHolder>>(
            R.layout.r_que_text to ::QuestionText,
            R.layout.r_que_image to ::QuestionImage,
            R.layout.r_que_video to ::QuestionVideo,
            R.layout.r_que to ::Question,
            R.layout.r_que_audio to ::QuestionAudio,
            R.layout.r_que_link to ::QuestionLink,
            R.layout.r_que_assignment to ::QuestionAssignment,
            R.layout.r_que_quiz to ::QuestionQuiz,
            R.layout.r_que_quiz_result to ::QuestionQuizResult
        )
    }
}
