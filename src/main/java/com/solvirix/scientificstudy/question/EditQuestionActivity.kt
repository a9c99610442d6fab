/*
 * Extends the add screen. super.onCreate builds the views and, through the overridden newFragment,
 * creates a form for the intent's question id. After that, this class swaps the type control's
 * listener and shows or hides save.
 */
package com.solvirix.scientificstudy.question

import android.os.Bundle
import android.view.View
import com.solvirix.scientificstudy.Base.Constants
import com.solvirix.scientificstudy.question.fragment.CreateQuestionFragment
import com.solvirix.scientificstudy.question.fragment.EditQuestionNoOpClickListener

/**
 * Hosts the question form on the question of EXTRA_SELECTED_QUE_ID: editable, with save, when
 * IS_EDIT, read-only otherwise. The type of a saved question stays.
 */
class EditQuestionActivity : AddQuestionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Replaces the listener the base class set, so tapping the type no longer opens the sheet.
        binding.txtQuestionsType.setOnClickListener(EditQuestionNoOpClickListener)
        // When IS_EDIT is absent, the screen is read-only, and newFragment passes the same default
        // to the form.
        binding.txtSave.visibility = if (intent.getBooleanExtra("IS_EDIT", false)) View.VISIBLE else View.GONE
    }

    override fun newFragment(): CreateQuestionFragment {
        return CreateQuestionFragment.newInstance(intent.getStringExtra(Constants.EXTRA_SELECTED_QUE_ID).orEmpty(),
            intent.getBooleanExtra("IS_EDIT", false))
    }
}
