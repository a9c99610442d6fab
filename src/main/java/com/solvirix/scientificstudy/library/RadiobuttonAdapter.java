/*
 * Shows a single-choice list of named options, each as a radio button row from r_radio_button. The
 * checked row lives in selectedPos rather than in the views. A tap on the radio or the row stores
 * its position and rebinds every row, and each bind checks only the row whose position matches.
 * Only a row tap calls the listener, passing the radio button view.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RRadioButtonBinding;
import com.solvirix.scientificstudy.library.model.RadioButtonModel;

import java.util.ArrayList;

public class RadiobuttonAdapter extends RecyclerView.Adapter<RadiobuttonAdapter.MyViewHolder> {

    private ArrayList<RadioButtonModel> articleListModels;
    private OnItemClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RRadioButtonBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAbsoluteAdapterPosition(), view);
            }
        }
    }

    /**
     * Starts at 0, so the first option shows checked before any tap.
     */
    private int selectedPos = 0;

    public RadiobuttonAdapter(Context context, ArrayList<RadioButtonModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_radio_button, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RadioButtonModel model = articleListModels.get(holder.getAdapterPosition());
        holder.binding.rbTodayClass.setText(model.getName());
        // Recomputed on every bind because holders are reused; otherwise a stale check would carry
        // over.
        holder.binding.rbTodayClass.setChecked(selectedPos == position);
        holder.binding.rbTodayClass.setOnClickListener(v -> {
            selectedPos = position;
            // The full rebind is what unchecks the previously selected row.
            notifyDataSetChanged();
        });
        holder.itemView.setOnClickListener(v -> {
            selectedPos = position;
            notifyDataSetChanged();
            // The listener receives the radio button, not the tapped row view.
            listener.onItemClick(position, holder.binding.rbTodayClass);
        });
    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a boxed index, so a null argument throws on unboxing.
     */
    public RadioButtonModel getItem(Integer position) {
        return articleListModels.get(position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
