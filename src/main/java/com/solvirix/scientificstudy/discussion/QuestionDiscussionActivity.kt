package com.solvirix.scientificstudy.discussion

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityDiscussionQuestionBinding
import com.solvirix.scientificstudy.discussion.adapter.DiscussionTabAdapter
import com.solvirix.scientificstudy.discussion.adapter.QuestionAnswerAdapter
import com.solvirix.scientificstudy.library.OnItemClickListener
import com.solvirix.scientificstudy.question.model.QueDetailRes

/**
 * A question post's discussion, on the pieces a collection's questions are taken on: the question
 * pages and their tab strip. No server serves discussions yet, so it holds no question and has
 * nothing to submit; the close button leaves.
 */
class QuestionDiscussionActivity : AppCompatActivity() {

    lateinit var binding: ActivityDiscussionQuestionBinding
    val queAnsList = arrayListOf<QueDetailRes>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion_question)
        setSupportActionBar(binding.toolbar)
        binding.txtCollectionName.text = getString(R.string.str_discussion)
        binding.imgClose.setOnClickListener { finish() }

        val queAnsAdapter = QuestionAnswerAdapter(this, queAnsList)
        queAnsAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
            }
        })
        with(binding.rvQuestionDiscussion) {
            layoutManager = LinearLayoutManager(this@QuestionDiscussionActivity, LinearLayoutManager.HORIZONTAL, false)
            PagerSnapHelper().attachToRecyclerView(this)
            adapter = queAnsAdapter
        }

        val disTabAdapter = DiscussionTabAdapter(this, queAnsList)
        disTabAdapter.setOnItemClickListener(object : DiscussionTabAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, view: View?) {
                binding.rvQuestionDiscussion.smoothScrollToPosition(position)
            }
        })
        with(binding.rvTab) {
            layoutManager = LinearLayoutManager(this@QuestionDiscussionActivity, LinearLayoutManager.HORIZONTAL, false)
            adapter = disTabAdapter
        }
    }
}
