/*
 * Gson model of a material's details: its title, description, topic, original folder and
 * attachment list. Every field is a boxed or reference type, so any key missing from the response
 * reads as null rather than as a default.
 */
package com.solvirix.scientificstudy.material.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A learning material with its attachments. The keys are those of LearningItemModel, which is
 * read into this class too.
 */
public class MaterialDetailData {
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("eLearningTopicTitle")
    private String eLearningTopicTitle;
    /**
     * Both ids are boxed, so a material without a topic or folder gives null, not 0.
     */
    @Expose
    @SerializedName("eLearningTopicId")
    private Integer eLearningTopicId;
    @Expose
    @SerializedName("eLearningOriginalFolderId")
    private Integer eLearningOriginalFolderId;
    /**
     * This is null, not an empty list, when the response has no itemAttachment key, so callers
     * that iterate it must check first.
     */
    @Expose
    @SerializedName("itemAttachment")
    private List<ItemAttachment> itemAttachment;

    public Integer getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * The getters spell the prefix with a capital E, so the eLearning fields read as
     * getELearning….
     */
    public String getELearningTopicTitle() {
        return eLearningTopicTitle;
    }

    public Integer getELearningTopicId() {
        return eLearningTopicId;
    }

    /**
     * This is the only setter, which makes the topic id the one field that can be changed after
     * parsing.
     */
    public void setELearningTopicId(Integer eLearningTopicId) {
        this.eLearningTopicId = eLearningTopicId;
    }

    public Integer getELearningOriginalFolderId() {
        return eLearningOriginalFolderId;
    }

    public List<ItemAttachment> getItemAttachment() {
        return itemAttachment;
    }
}
