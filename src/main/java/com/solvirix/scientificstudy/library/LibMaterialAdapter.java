/*
 * Adapter over a caller-owned list of radio button models that creates one r_lib_material row per
 * item and binds it through data binding. The item count follows the list size, and the holder can
 * report its adapter position to a listener set with setOnItemClickListener.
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
import com.solvirix.scientificstudy.library.model.RadioButtonModel;

import java.util.ArrayList;

public class LibMaterialAdapter extends RecyclerView.Adapter<LibMaterialAdapter.MyViewHolder> {

    private ArrayList<RadioButtonModel> articleListModels;
    private OnItemClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RLibMaterialBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Position is read at click time; with no listener set, the click is ignored.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAdapterPosition(), view);
            }
        }
    }

    private int selectedPos = -1;

    public LibMaterialAdapter(Context context, ArrayList<RadioButtonModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params but not attached, since
        // RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_lib_material, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final RadioButtonModel model = articleListModels.get(holder.getAdapterPosition());

    }

    @Override
    public int getItemCount() {
        return articleListModels.size();
    }

    /**
     * Callback given the clicked row's adapter position and the view that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * Replaces any earlier listener; passing null turns reporting off.
     */
    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }
}
