/*
 * Lists topics in r_lib_material rows from a caller-owned list and lets the screen remove or
 * replace entries in place. Each bind shows the title, an optional description, a favourite check,
 * question and material counts and a creator line. It then shows either the view button or the
 * edit group that holds edit and delete. A tap anywhere on the row reaches the listener through
 * the holder with the position at tap time, while the button lambdas carry the position from bind
 * time. deleteItemData and updateChild notify the adapter after changing the list.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RLibMaterialBinding;
import com.solvirix.scientificstudy.question.model.TopicDataModel;

import java.text.MessageFormat;
import java.util.ArrayList;

public class LibTopicAdapter extends RecyclerView.Adapter<LibTopicAdapter.MyViewHolder> {

    private ArrayList<TopicDataModel> articleListModels;
    private OnItemClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RLibMaterialBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            // Registered once per holder, so whole-row taps work without any bind.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

    private int selectedPos = -1;

    public LibTopicAdapter(Context context, ArrayList<TopicDataModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_lib_material, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final TopicDataModel model = articleListModels.get(position);

        holder.binding.txtTitle.setText(model.getTitle());
        // A null or empty description hides the field; setting it GONE also hides text a recycled
        // row showed.
        if (model.getDescription() != null && !model.getDescription().isEmpty()) {
            holder.binding.txtDis.setVisibility(View.VISIBLE);
            holder.binding.txtDis.setText(model.getDescription());
        } else {
            holder.binding.txtDis.setVisibility(View.GONE);
        }
        holder.binding.chFavourite.setChecked(model.isFavorite());
        // For 3 questions and 1 material item this reads "This topic has 3 Questions and 1
        // Learning material". Numeric arguments get locale grouping, so 1200 shows as 1,200 in an
        // English locale.
        holder.binding.txtCount.setText(MessageFormat.format("This topic has {0} Questions and {1} Learning material", model.getQuestionCount(), model.getItemCount()));
        holder.binding.txtIncludeMedia.setText(MessageFormat.format("Created by: {0} on {1}", model.getCreatedByName(), model.getCreatedOnString()));
        // The edit and delete listeners are set only in the editable branch, and the view listener
        // only in the other. A hidden button therefore never gets a handler from this bind.
        if (model.isAllowEdit()) {
            holder.binding.relView.setVisibility(View.GONE);
            holder.binding.linEdit.setVisibility(View.VISIBLE);
            holder.binding.relEdit.setOnClickListener(v -> listener.onItemClick(position, v));
            holder.binding.relDelete.setOnClickListener(v -> listener.onItemClick(position, v));
        } else {
            holder.binding.relView.setOnClickListener(v -> listener.onItemClick(position, v));
            holder.binding.relView.setVisibility(View.VISIBLE);
            holder.binding.linEdit.setVisibility(View.GONE);
        }
        holder.binding.relShare.setOnClickListener(v -> listener.onItemClick(position, v));
        // Every topic row shows the same label.
        holder.binding.txtPublish.setText("Publish");
        holder.binding.relLike.setOnClickListener(v -> listener.onItemClick(position, v));
    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    public TopicDataModel getItemData(int position) {
        return articleListModels.get(position);
    }

    /**
     * Rows after the removed one are rebound too, so their click listeners get their new
     * positions.
     */
    public void deleteItemData(int pos) {
        articleListModels.remove(pos);
        notifyItemRemoved(pos);
        // Removing index 2 from six topics leaves five and rebinds indices 2 to 4, a count of 3.
        notifyItemRangeChanged(pos, articleListModels.size() - pos);
    }

    /**
     * Rebinds only that row; the position must already exist in the list or set throws.
     */
    public void updateChild(int position, TopicDataModel model) {
        articleListModels.set(position, model);
        notifyItemChanged(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
