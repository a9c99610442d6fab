/*
 * Request body that is written through setters: every field is a String, and only shareModeId can
 * be read back. Fields that are never set stay null, and under Gson's default settings a null
 * field is left out of the JSON.
 */
package com.solvirix.scientificstudy.library.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A collection to create (id "0") or edit, as the collection form sends it. shareModeId "0" means
 * none was chosen.
 */
public class CreateCollectionReq {
    /**
     * Ids and numbers are all sent as strings, so callers convert them before setting them.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("schoolId")
    private String schoolId;
    @Expose
    @SerializedName("studentId")
    private String studentId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("grade")
    private String grade;
    @Expose
    @SerializedName("subjectId")
    private String subjectId;
    /**
     * The only field that starts with a value, so it carries "0" even when it is never set.
     */
    @Expose
    @SerializedName("shareModeId")
    private String shareModeId = "0";
    @Expose
    @SerializedName("learningTeachingStatus")
    private String learningTeachingStatus;

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    /**
     * The sole getter, so a caller can check the current mode before sending.
     */
    public String getShareModeId() {
        return shareModeId;
    }

    /**
     * Setting null replaces the "0" default, and under Gson's default settings the field is then
     * left out.
     */
    public void setShareModeId(String shareModeId) {
        this.shareModeId = shareModeId;
    }

    public void setLearningTeachingStatus(String learningTeachingStatus) {
        this.learningTeachingStatus = learningTeachingStatus;
    }
}
