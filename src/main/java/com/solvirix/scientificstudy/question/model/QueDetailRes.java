package com.solvirix.scientificstudy.question.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A question of a collection with its answers.
 */
public class QueDetailRes {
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

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
