// Stand-in for com.github.dhaval2404.colorpicker.listener.ColorListener, part of a library no
// registry here serves: told the colour picked in a ColorPickerDialog.
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    void onColorSelected(int color, String colorHex);
}
