package com.solvirix.scientificstudy.discussion.viewholder;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.databinding.RQueFillInTheBlankBinding;
import com.solvirix.scientificstudy.library.OnItemClickListener;
import com.solvirix.scientificstudy.question.model.QueDetailRes;

public class VHFillInTheBlank extends RecyclerView.ViewHolder {
    private final OnItemClickListener listener;
    RQueFillInTheBlankBinding binding;

    public VHFillInTheBlank(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        // itemView must be inflated from the layout RQueFillInTheBlankBinding was generated for,
        // because the binding is taken from the view itself.
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(QueDetailRes data) {

    }
}
