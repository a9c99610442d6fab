// Stand-in for com.github.dhaval2404.colorpicker.model.ColorShape, part of a library no registry
// here serves: the shape of the swatches that ColorPickerDialog offers.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    /**
     * Only the square value; the library's enum also has CIRCLE.
     */
    SQAURE
}
