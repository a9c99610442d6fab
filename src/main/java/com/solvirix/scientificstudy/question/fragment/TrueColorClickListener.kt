package com.solvirix.scientificstudy.question.fragment

import android.view.View
import com.github.dhaval2404.colorpicker.ColorPickerDialog
import com.github.dhaval2404.colorpicker.model.ColorShape

/**
 * On click, opens a color picker with square swatches. The picked color is saved as the fragment's
 * trueColorCode and applied to the viewTrue background.
 */
class TrueColorClickListener(private val fragment: CreateQuestionFragment) : View.OnClickListener{
    override fun onClick(view: View) {
        ColorPickerDialog
            .Builder(fragment.requireContext())
            .setTitle("Pick Color")
            .setColorShape(ColorShape.SQAURE)
            .setColorListener { color, colorHex ->
                fragment.trueColorCode = color
                // Passes the current background drawable along with the new color.
                fragment.setBgColorAndRetainShape(color, fragment.binding.viewTrue.background)
            }
            .show()
    }
}
