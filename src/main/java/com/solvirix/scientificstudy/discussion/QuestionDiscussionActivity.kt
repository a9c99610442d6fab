/*
 * Sets a data-bound layout as the content view and then fills only its header, so nothing below
 * the header is ever filled.
 */
package com.solvirix.scientificstudy.discussion

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityDiscussionQuestionBinding

/**
 * A question post's discussion, in the layout of a collection question's discussion: its title and
 * the close button that leaves. No server serves discussions yet, so it shows no question.
 */
class QuestionDiscussionActivity : AppCompatActivity() {

    lateinit var binding: ActivityDiscussionQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_discussion_question)
        // The view named for a collection name holds the discussion title string here.
        binding.txtCollectionName.text = getString(R.string.str_discussion)
        // finish() ends the activity and returns to the screen that started it.
        binding.imgClose.setOnClickListener { finish() }
    }
}
