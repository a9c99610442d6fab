/*
 * Request body built through setters; every field, including the boxed isFavorite, stays null
 * until set, so under Gson's default settings an unset field is omitted.
 */
package com.solvirix.scientificstudy.library.model.req;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LearningStatusReq {
    /**
     * A boxed Boolean rather than a boolean, so leaving it unset differs from sending false.
     */
    @Expose
    @SerializedName("isFavorite")
    private Boolean isFavorite;
    @Expose
    @SerializedName("learningTeachingStatus")
    private String learningTeachingStatus;
    @Expose
    @SerializedName("referenceActionType")
    private String referenceActionType;
    @Expose
    @SerializedName("studentId")
    private String studentId;
    /**
     * The reference id is sent as a string, so callers convert numeric ids first.
     */
    @Expose
    @SerializedName("referenceId")
    private String referenceId;

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLearningTeachingStatus(String learningTeachingStatus) {
        this.learningTeachingStatus = learningTeachingStatus;
    }

    public void setReferenceActionType(String referenceActionType) {
        this.referenceActionType = referenceActionType;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }
}
