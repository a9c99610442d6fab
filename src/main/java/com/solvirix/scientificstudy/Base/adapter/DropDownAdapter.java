/*
 * Spinner adapter over DropDownModel items. ArrayAdapter inflates or reuses each row, then
 * showText replaces the text that ArrayAdapter set from toString, which DropDownModel does not
 * override.
 */
package com.solvirix.scientificstudy.Base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.solvirix.scientificstudy.Base.Model.DropDownModel;

import java.util.List;

/**
 * A spinner's choices: each row, a TextView layout, shows the item's text.
 */
public class DropDownAdapter extends ArrayAdapter<DropDownModel> {

    /**
     * resource must be a layout whose root is a TextView. ArrayAdapter needs that when no text
     * field id is given, and showText casts the row to TextView.
     */
    public DropDownAdapter(@NonNull Context context, int resource, List<DropDownModel> items) {
        super(context, resource, items);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        return showText(super.getView(position, convertView, parent), position);
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        return showText(super.getDropDownView(position, convertView, parent), position);
    }

    /**
     * Shared by the closed view and the open list, so both show the item's label.
     */
    private View showText(View row, int position) {
        ((TextView) row).setText(getItem(position).getText());
        return row;
    }
}
