/*
 * Shows library questions in r_lib_questions rows, on top of a list adapter base that is given the
 * question model's diff callback. The base calls bind for each row, and bind hands the item to the
 * holder's bindViewHolder. That method fills the title, a type/point/difficulty line, an author
 * and date line and the publish label. It also wires the edit or view button, plus the share and
 * like buttons, to one listener. Clicks look up getAbsoluteAdapterPosition when they happen, so
 * reported positions stay right after items move.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.solvirix.scientificstudy.Base.BaseViewHolder;
import com.solvirix.scientificstudy.Base.adapter.BaseListAdapter;
import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RLibQuestionsBinding;
import com.solvirix.scientificstudy.library.model.question.QuestionModel;

import org.jetbrains.annotations.NotNull;

public class LibListAdapterQuestionsAdapter extends BaseListAdapter<QuestionModel, LibListAdapterQuestionsAdapter.MyViewHolder> {

    private OnItemClickListener listener;
    private Context context;

    @Override
    public LibListAdapterQuestionsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_lib_questions, parent, false);
        return new LibListAdapterQuestionsAdapter.MyViewHolder(itemView);
    }

    public LibListAdapterQuestionsAdapter(Context context) {
        super(QuestionModel.getDIFF_CALLBACK());
        this.context = context;
    }

    /**
     * Public way to reach the base adapter's getItem, so a listener can turn a reported position
     * into its question.
     */
    public QuestionModel getItemData(int position) {
        return getItem(position);
    }

    @Override
    public void bind(@NotNull MyViewHolder holder, int position, @NotNull QuestionModel item) {
        holder.bindViewHolder(item);
    }

    @Override
    @NotNull
    public MyViewHolder getViewHolder(@NotNull View view, int viewType) {
        return new MyViewHolder(view);
    }


    public void setOnItemClickListener(final OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getRowLayoutId(int viewType) {
        return R.layout.r_lib_questions;
    }

    public class MyViewHolder extends BaseViewHolder<QuestionModel> implements View.OnClickListener {
        RLibQuestionsBinding binding;

        public MyViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);

        }

        /**
         * Reads the position at click time; with no listener set, the click is ignored.
         */
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.onItemClick(getAbsoluteAdapterPosition(), view);
            }
        }


        @Override
        public void bindViewHolder(QuestionModel model) {

            binding.txtQueTitle.setText(model.getTitle());
            // Built by string concatenation, so type MCQ, mark 2 and level Hard give "MCQ, Point:
            // 2, Difficulty: Hard". A null field shows as "null".
            String desc = model.getQuesType() + ", Point: " + model.getMark()+", Difficulty: "+model.getDiffLevel();
            binding.txtQuestionDetail.setText(desc);
            binding.imgMore.setVisibility(View.GONE);

            // Built from two optional parts. Author N alone gives "By N", author N with date D
            // gives "By N On D", and neither gives an empty string, which also clears text left by
            // a reused row.
            String byNameOn="";

            if (model.getCreatedByName() != null && !model.getCreatedByName().isEmpty())
                byNameOn = "By " + model.getCreatedByName();

            if (model.getCreatedOnString() != null && !model.getCreatedOnString().isEmpty())
                byNameOn = byNameOn + " On " + model.getCreatedOnString() ;

            binding.txtIncludeMedia.setText(byNameOn);

            // Exactly one of the view and edit buttons shows. Both visibilities are set in each
            // branch because a recycled row may carry the other state.
            if (model.isAllowEdit()) {
                binding.relView.setVisibility(View.GONE);
                binding.relEdit.setVisibility(View.VISIBLE);
                binding.relEdit.setOnClickListener(v -> listener.onItemClick(getAbsoluteAdapterPosition(), v));
            } else {
                binding.relView.setOnClickListener(v -> listener.onItemClick(getAbsoluteAdapterPosition(), v));
                binding.relView.setVisibility(View.VISIBLE);
                binding.relEdit.setVisibility(View.GONE);
            }
            binding.relShare.setOnClickListener(v -> listener.onItemClick(getAbsoluteAdapterPosition(), v));
            if (model.isPublish()) {
                binding.txtPublish.setText("Publish");
            } else {
                binding.txtPublish.setText("In-Draft");
            }
            // Share and like are wired on every bind, whatever the edit state.
            binding.relLike.setOnClickListener(v -> listener.onItemClick(getAbsoluteAdapterPosition(), v));

        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
