/*
 * Shows the shared material layout under the add header, then puts the material form fragment in
 * the container, built for the folder id carried by the intent.
 */
package com.solvirix.scientificstudy.material

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.fragment.LearningMaterialFragment

/**
 * The form of a new learning material in the folder ARG_FOLDER_ID; its txtSave saves it.
 */
class AddMaterialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material)
        findViewById<AppCompatTextView>(R.id.txtHeader).setText(R.string.str_add_learning_material)
        // This runs only on a first creation, because after a recreation the fragment manager
        // restores the form, and adding it again would stack a second one.
        if (savedInstanceState == null) {
            // A missing ARG_FOLDER_ID extra reaches the fragment as an empty string, not null.
            supportFragmentManager.beginTransaction()
                .add(R.id.container, LearningMaterialFragment.newInstance(intent.getStringExtra("ARG_FOLDER_ID") ?: ""))
                .commit()
        }
    }
}
