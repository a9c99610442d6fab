/*
 * Gson fills the private fields from the response, and callers read them through getters; only
 * selected can change after parsing. DIFF_CALLBACK lets a list adapter match old and new rows by
 * id and decide whether a matched row must be redrawn.
 */
package com.solvirix.scientificstudy.question.model;

import androidx.recyclerview.widget.DiffUtil;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question of a collection with its answers. Final, so Kotlin passes List<QueDetailRes> to Retrofit
 * as it is (with no wildcard).
 */
public final class QueDetailRes {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("quesType")
    private String quesType;
    @Expose
    @SerializedName("questionType")
    private Integer questionType;
    @Expose
    @SerializedName("imagePath")
    private String imagePath;
    @Expose
    @SerializedName("answer")
    private List<Answer> answer;
    private boolean selected;

    /** Rows are the same question by id, and show the same while type, title and image agree. */
    public static final DiffUtil.ItemCallback<QueDetailRes> DIFF_CALLBACK = new DiffUtil.ItemCallback<QueDetailRes>() {
        @Override
        public boolean areItemsTheSame(QueDetailRes oldItem, QueDetailRes newItem) {
            // Objects.equals counts two null ids as the same item, and it compares Integer values,
            // so 5 matches 5 by value, not by identity.
            return java.util.Objects.equals(oldItem.id, newItem.id);
        }

        @Override
        public boolean areContentsTheSame(QueDetailRes oldItem, QueDetailRes newItem) {
            // questionType, answer and selected are not compared, so a change in only those leaves
            // the row reported as unchanged.
            return java.util.Objects.equals(oldItem.quesType, newItem.quesType)
                    && java.util.Objects.equals(oldItem.title, newItem.title)
                    && java.util.Objects.equals(oldItem.imagePath, newItem.imagePath);
        }
    };

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getQuesType() {
        return quesType;
    }

    public Integer getQuestionType() {
        return questionType;
    }

    public String getImagePath() {
        return imagePath;
    }

    public List<Answer> getAnswer() {
        return answer;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Returns the same field as isSelected.
     */
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
