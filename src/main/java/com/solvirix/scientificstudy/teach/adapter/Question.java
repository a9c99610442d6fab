/*
 * ViewHolder for a question row. The constructor binds RQueBinding to the inflated item view, and
 * bind() then wires the discussion text so that a tap reports the row's position and that view to
 * the TeachAdapter listener.
 */
package com.solvirix.scientificstudy.teach.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter;
import com.solvirix.scientificstudy.databinding.RQueBinding;

public class Question extends RecyclerView.ViewHolder implements View.OnClickListener {
    RQueBinding binding;
    private final TeachAdapter.OnItemClickListener listener;

    public Question(View itemView, TeachAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind()
    {
        // Each call replaces the earlier listener on txtDiscussion, so rebinding a recycled holder
        // does not stack handlers.
        binding.txtDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows moved rows. It is
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(getAdapterPosition(),binding.txtDiscussion);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }
}
