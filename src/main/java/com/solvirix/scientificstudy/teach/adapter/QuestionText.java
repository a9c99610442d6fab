/*
 * ViewHolder for a text question row. The constructor binds RQueTextBinding to the item view, and
 * bind() forwards taps on the discussion text to the TeachAdapter listener.
 */
package com.solvirix.scientificstudy.teach.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter;
import com.solvirix.scientificstudy.databinding.RQueTextBinding;

public class QuestionText extends RecyclerView.ViewHolder {
    RQueTextBinding binding;
    private final TeachAdapter.OnItemClickListener listener;

    public QuestionText(View itemView, TeachAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind()
    {
        binding.txtDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is fetched at tap time, so it follows list changes. It may be -1
                // for a row that is being removed.
                listener.onItemClick(getAdapterPosition(),binding.txtDiscussion);
            }
        });
    }
}
