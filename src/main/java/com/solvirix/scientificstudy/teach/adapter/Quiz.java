/*
 * ViewHolder that binds an RQueBinding to its item view. Unlike Question, it takes no click
 * listener and has no bind step.
 */
package com.solvirix.scientificstudy.teach.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.databinding.RQueBinding;

public class Quiz extends RecyclerView.ViewHolder implements View.OnClickListener {
    RQueBinding binding;

    public Quiz(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    @Override
    public void onClick(View view) {
    }
}
