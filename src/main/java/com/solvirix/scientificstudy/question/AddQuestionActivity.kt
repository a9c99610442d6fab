/*
 * Sets up the question screen's toolbar with its cancel and type controls, then puts the form
 * fragment from newFragment in the container. newFragment is open so that a subclass can supply a
 * form built from its own intent, while the base gives a blank, editable one. The chosen type
 * travels from the sheet to the form over the event bus, not through this activity.
 */
package com.solvirix.scientificstudy.question

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.databinding.ActivityAddQuestionBinding
import com.solvirix.scientificstudy.question.fragment.BSQuestionType
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment

/**
 * Hosts the question form for a new question: the header's type opens the question types, its
 * save is the form's, cancel closes.
 */
open class AddQuestionActivity : AppCompatActivity() {
    /**
     * This is set in onCreate, so a subclass can reach the views only after its call to
     * super.onCreate.
     */
    lateinit var binding: ActivityAddQuestionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_question)
        setSupportActionBar(binding.toolbar)
        // The header's own views name the screen.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.imgCancel.setOnClickListener { finish() }
        binding.txtQuestionsType.setOnClickListener {
            // The sheet posts the chosen type instead of returning it, and the form picks it up
            // through its own subscription.
            BSQuestionType.newInstance().show(supportFragmentManager, "")
        }
        // Only on a first creation, so a recreated activity keeps its restored form instead of
        // replacing it.
        if (savedInstanceState == null)
            supportFragmentManager.beginTransaction().replace(R.id.container, newFragment(), "").commit()
    }

    open fun newFragment(): CreateQuestionFragment {
        // An empty question id makes the form start a new question with one blank option.
        return CreateQuestionFragment.newInstance("", true)
    }
}
