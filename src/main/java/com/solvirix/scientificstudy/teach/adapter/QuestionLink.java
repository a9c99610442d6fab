/*
 * ViewHolder for a link question row. The constructor binds RQueLinkBinding to the item view, and
 * bind() loads a link into the rich link preview view, txtRichTextView.
 */
package com.solvirix.scientificstudy.teach.adapter;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvirix.scientificstudy.Dashboard.adapter.TeachAdapter;
import com.solvirix.scientificstudy.databinding.RQueLinkBinding;

import io.github.ponnamkarthik.richlinkpreview.ViewListener;

public class QuestionLink extends RecyclerView.ViewHolder implements View.OnClickListener {
    RQueLinkBinding binding;

    public QuestionLink(View itemView, TeachAdapter.OnItemClickListener listener) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }
    public void bind()
    {
        // A constant address is passed, so every row of this type previews the same link whatever
        // its position.
        binding.txtRichTextView.setLink("https://www.youtube.com/channel/example-channel", new ViewListener() {
            @Override
            public void onSuccess(boolean status) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
    @Override
    public void onClick(View view) {
    }
}
