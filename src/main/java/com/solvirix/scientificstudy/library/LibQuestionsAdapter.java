/*
 * Lists library questions from a caller-owned list in r_lib_questions rows. Each bind writes the
 * title, a type/point/difficulty line, an optional author and date line and a publish label. The
 * edit button shows only for questions that allow editing. Edit taps reach the listener with the
 * position the row was bound at, and getItemData maps such a position back to its question.
 */
package com.solvirix.scientificstudy.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.R;
import com.solvirix.scientificstudy.databinding.RLibQuestionsBinding;
import com.solvirix.scientificstudy.library.model.question.QuestionModel;

import java.util.ArrayList;

public class LibQuestionsAdapter extends RecyclerView.Adapter<LibQuestionsAdapter.MyViewHolder> {

    private ArrayList<QuestionModel> articleListModels;
    private OnItemClickListener listener;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RLibQuestionsBinding binding;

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

    public LibQuestionsAdapter(Context context, ArrayList<QuestionModel> articleListModels) {
        this.context = context;
        this.articleListModels = articleListModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.r_lib_questions, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final QuestionModel model = articleListModels.get(position);

        holder.binding.txtQueTitle.setText(model.getTitle());
        // Type MCQ, mark 2 and level Hard give "MCQ, Point: 2, Difficulty: Hard"; null fields
        // appear as "null".
        String desc = model.getQuesType() + ", Point: " + model.getMark()+", Difficulty: "+model.getDiffLevel();
        holder.binding.txtQuestionDetail.setText(desc);

        // Starts empty so a row with neither author nor date shows no text instead of keeping a
        // recycled row's text. Author N and date D give "By N On D".
        String byNameOn="";

        if (model.getCreatedByName() != null && !model.getCreatedByName().isEmpty())
            byNameOn = "By " + model.getCreatedByName();

        if (model.getCreatedOnString() != null && !model.getCreatedOnString().isEmpty())
            byNameOn = byNameOn + " On " + model.getCreatedOnString() ;

        holder.binding.txtIncludeMedia.setText(byNameOn);


        // The edit button is hidden for read-only questions, and its click listener is set only
        // when it shows. The position it reports is the one captured at bind time.
        if (model.isAllowEdit()) {
            holder.binding.relEdit.setVisibility(View.VISIBLE);
            holder.binding.relEdit.setOnClickListener(v -> listener.onItemClick(position, v));
        } else {
            holder.binding.relEdit.setVisibility(View.GONE);
        }
        // Any question not marked published reads In-Draft.
        if (model.isPublish()) {
            holder.binding.txtPublish.setText("Publish");
        } else {
            holder.binding.txtPublish.setText("In-Draft");
        }
    }



    /**
     * Throws for a position outside the list.
     */
    public QuestionModel getItemData(int position) {
        return articleListModels.get(position);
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
