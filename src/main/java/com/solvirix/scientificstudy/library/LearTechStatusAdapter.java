/*
 * Lists learning-status entries by title, one r_lear_tech_status row each, filled through data
 * binding. The adapter keeps the caller's list itself rather than a copy, so the count and rows
 * follow that list, and each change to it needs a matching notify call. A tap on a row's name text
 * goes to the listener registered with setOnItemClickListener, along with the position the row was
 * bound at.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RLearTechStatusBinding;
import com.solvirix.scientificstudy.library.model.LearningStatusModel;

import java.util.ArrayList;

public class LearTechStatusAdapter extends RecyclerView.Adapter<LearTechStatusAdapter.MyViewHolder> {

    private ArrayList<LearningStatusModel> articleListModels;
    private OnItemClickListener listener;
    private Context context;

    /**
     * Returns the entry at a position, such as one reported to the listener. An index outside 0 to
     * size minus one throws.
     */
    public LearningStatusModel getItem(int position) {
        return articleListModels.get(position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RLearTechStatusBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

    private int selectedPos = -1;

    public LearTechStatusAdapter(Context context, ArrayList<LearningStatusModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_lear_tech_status, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final LearningStatusModel model = articleListModels.get(position);

        holder.binding.txtName.setText(model.getTitle());
        // The position is captured when the row is bound, so the listener sees current indices
        // only while rows are rebound after the list changes. A listener must be set before the
        // first tap.
        holder.binding.txtName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position, v);
            }
        });

    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
