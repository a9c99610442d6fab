// Stand-in for com.github.dhaval2404.colorpicker.ColorPickerDialog, a library no registry here
// serves: a dialog offering a palette of colours as square swatches. A tap on a swatch
// hands its colour and "#RRGGBB" code to the listener and closes the dialog.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;

public class ColorPickerDialog {
    private static final String[] PALETTE = {"#E53935", "#D81B60", "#8E24AA", "#3949AB", "#1E88E5",
            "#00ACC1", "#43A047", "#FDD835", "#FB8C00", "#6D4C41", "#757575", "#FFFFFF"};

    public static class Builder {
        private final Context context;
        private String title;
        private ColorListener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /** Square swatches, the only shape there is. */
        public Builder setColorShape(ColorShape shape) {
            // The shape is ignored; the library draws round swatches for ColorShape.CIRCLE.
            return this;
        }

        public Builder setColorListener(ColorListener listener) {
            this.listener = listener;
            return this;
        }

        public void show() {
            GridLayout grid = new GridLayout(context);
            grid.setColumnCount(4);
            AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setView(grid)
                    .setNegativeButton(android.R.string.cancel, null).create();
            int size = (int) (48 * context.getResources().getDisplayMetrics().density);
            for (String hex : PALETTE) {
                GradientDrawable swatch = new GradientDrawable();
                swatch.setColor(Color.parseColor(hex));
                swatch.setStroke(1, Color.GRAY);
                View view = new View(context);
                view.setBackground(swatch);
                view.setContentDescription(hex);
                view.setOnClickListener(v -> {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onColorSelected(Color.parseColor(hex), hex);
                    }
                });
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = size;
                params.height = size;
                params.setMargins(size / 4, size / 4, size / 4, size / 4);
                grid.addView(view, params);
            }
            dialog.show();
        }
    }
}
