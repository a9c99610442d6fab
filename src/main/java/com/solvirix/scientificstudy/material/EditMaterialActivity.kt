/*
 * Reuses the material layout to show one material. The IS_EDIT extra picks the header text and
 * whether the save view shows, and it is passed to the form fragment together with the material's
 * data string.
 */
package com.solvirix.scientificstudy.material

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import com.solvirix.scientificstudy.R
import com.solvirix.scientificstudy.material.fragment.edit.EditLearningMaterialFragment

/**
 * A learning material of the folder page (EXT_MATERIAL_ITEM_DATA) in its form. With IS_EDIT the
 * header says so and txtSave saves it; without, the same form shows under the plain header and
 * txtSave is hidden.
 */
class EditMaterialActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material)
        // When the extra is absent, the screen is view-only, so a caller must set it to get an
        // editable form with save.
        val isEdit = intent.getBooleanExtra("IS_EDIT", false)
        findViewById<AppCompatTextView>(R.id.txtHeader)
            .setText(if (isEdit) R.string.str_edit_learning_material else R.string.str_learning_material)
        // The view is set to GONE rather than INVISIBLE, so a hidden save takes no room in the
        // header.
        findViewById<View>(R.id.txtSave).visibility = if (isEdit) View.VISIBLE else View.GONE
        // Skipped on recreation, because the fragment manager has already restored the form.
        if (savedInstanceState == null) {
            // The first argument is passed empty, and a missing EXT_MATERIAL_ITEM_DATA also
            // arrives as an empty string.
            val fragment = EditLearningMaterialFragment.newInstance("", isEdit, intent.getStringExtra("EXT_MATERIAL_ITEM_DATA") ?: "")
            supportFragmentManager.beginTransaction().add(R.id.container, fragment).commit()
        }
    }
}
