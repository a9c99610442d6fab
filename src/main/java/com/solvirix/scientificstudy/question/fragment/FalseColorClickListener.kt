/*
 * On click, opens a color picker with square swatches. The picked color is saved as the fragment's
 * falseColorCode and applied to the viewFalse background.
 */
package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

class FalseColorClickListener(private val fragment: CreateQuestionFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        ColorPickerDialog
            .Builder(fragment.requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                fragment.falseColorCode = color
                // Passes the current background drawable along with the new color.
                fragment.setBgColorAndRetainShape(color, fragment.binding.viewFalse.background)
            }
            .show()
    }
}
