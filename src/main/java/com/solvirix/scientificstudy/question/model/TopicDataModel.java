/*
 * Read-only Gson mapping of one topic: parsing alone fills the fields, and getters expose them
 * with no setters.
 */
package com.solvirix.scientificstudy.question.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A topic of a grade and subject, with how many questions and learning materials are filed under
 * it. isAllowEdit is true for the user's own topics.
 */
public class TopicDataModel {
    /**
     * Boxed, so a response without an id leaves it null rather than 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    /**
     * The primitive flags and counts default to false and 0 when their keys are missing.
     */
    @Expose
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @Expose
    @SerializedName("questionCount")
    private int questionCount;
    @Expose
    @SerializedName("itemCount")
    private int itemCount;
    @Expose
    @SerializedName("createdByName")
    private String createdByName;
    /**
     * Kept as the string the server sends; nothing here parses it as a date.
     */
    @Expose
    @SerializedName("createdOnString")
    private String createdOnString;
    @Expose
    @SerializedName("isAllowEdit")
    private boolean isAllowEdit;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getItemCount() {
        return itemCount;
    }

    public String getCreatedByName() {
        return createdByName;
    }

    public String getCreatedOnString() {
        return createdOnString;
    }

    /**
     * The getter keeps the field's is-prefixed name, like isFavorite.
     */
    public boolean isAllowEdit() {
        return isAllowEdit;
    }
}
