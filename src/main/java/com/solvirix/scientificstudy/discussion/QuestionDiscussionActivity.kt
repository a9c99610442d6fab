package com.solvirix.scientificstudy.discussion

import androidx.appcompat.app.AppCompatActivity

// Shows a question's discussion.
class QuestionDiscussionActivity : AppCompatActivity()
