/*
 * Binds one fill-in-the-blank question to a row. Title and type text are set only when present.
 * The answer field shows and edits the comment of the question's first answer. Each bind attaches
 * a fresh text watcher that writes every edit back into that answer object, so the data model, not
 * the view, holds what the user typed.
 */
package com.solvirix.scientificstudy.discussion.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.databinding.RQueFillInTheBlankBinding;
import com.solvirix.scientificstudy.library.OnItemClickListener;
import com.solvirix.scientificstudy.question.model.QueDetailRes;

public class VHFillInTheBlank extends RecyclerView.ViewHolder {
    private final OnItemClickListener listener;
    RQueFillInTheBlankBinding binding;
    /**
     * Watcher added by the most recent bind; kept so the next bind can detach it before attaching
     * its own.
     */
    private TextWatcher answerWatcher;

    public VHFillInTheBlank(View itemView, OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        binding = DataBindingUtil.bind(itemView);
    }

    public void bind(QueDetailRes data) {
        if (data.getTitle() != null) {
            binding.txtQueTitle.setText(data.getTitle());
        }
        if (data.getQuesType() != null) {
            binding.txtQueType.setText(data.getQuesType());
        }

        // A reused holder drops the last question's watcher and shows this question's answer.
        binding.edtAnswer.removeTextChangedListener(answerWatcher);
        // The stored answer is loaded before the new watcher is attached, so loading it is not
        // written back as an edit. A null or empty answer list shows an empty field.
        binding.edtAnswer.setText(data.getAnswer() == null || data.getAnswer().isEmpty() ? null : data.getAnswer().get(0).getAnswerComment());
        binding.edtAnswer.addTextChangedListener(answerWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Every edit keeps the full text in the first answer's comment, as VHSortAnswer does.
            @Override
            public void afterTextChanged(Editable s) {
                data.getAnswer().get(0).setAnswerComment(s.toString());
            }
        });
    }
}
