/*
 * ViewHolder for a quiz result row. The constructor binds RQueQuizResultBinding to the item view,
 * and bind() makes a tap on the discussion text send the row's adapter position and that view to
 * the TeachAdapter listener.
 */
package com.solvirix.scientificstudy.teach.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter;
import com.solvirix.scientificstudy.databinding.RQueQuizResultBinding;

public class QuestionQuizResult extends RecyclerView.ViewHolder implements View.OnClickListener {
    RQueQuizResultBinding binding;
    private final TeachAdapter.OnItemClickListener listener;
    public QuestionQuizResult(View itemView, TeachAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = DataBindingUtil.bind(itemView);
    }
    public void bind()
    {
        // Registering again on each bind replaces the previous handler rather than adding one, so
        // recycled holders fire once per tap.
        binding.txtDiscussion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter position is taken when tapped and can be -1 while the row is being
                // removed.
                listener.onItemClick(getAdapterPosition(),binding.txtDiscussion);
            }
        });
    }
    @Override
    public void onClick(View view) {
    }
}
