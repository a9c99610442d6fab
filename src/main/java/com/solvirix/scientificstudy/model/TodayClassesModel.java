/*
 * Read-only Gson model of a scheduled class. Every key except id starts with a capital letter and
 * must match the response exactly. All fields are boxed or reference types, so any key left out
 * reads as null.
 */
package com.solvirix.scientificstudy.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A scheduled class, with the keys of AddClassModel. startDateString is dd-MM-yyyy.
 */
public class TodayClassesModel {
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * Filled from its own key, apart from id, so the two are separate values.
     */
    @Expose
    @SerializedName("ClassId")
    private Integer classId;
    @Expose
    @SerializedName("SubjectId")
    private Integer subjectId;
    @Expose
    @SerializedName("ClassName")
    private String className;
    /**
     * Kept as text, because this class does no date parsing.
     */
    @Expose
    @SerializedName("StartDateString")
    private String startDateString;
    /**
     * The start and end times are also plain text, in whatever form the response gives them.
     */
    @Expose
    @SerializedName("StartTime")
    private String startTime;
    @Expose
    @SerializedName("EndTime")
    private String endTime;
    /**
     * Null when the response leaves the key out.
     */
    @Expose
    @SerializedName("VideoConferencingLink")
    private String videoConferencingLink;
    @Expose
    @SerializedName("MeetingNote")
    private String meetingNote;

    public Integer getId() {
        return id;
    }

    public Integer getClassId() {
        return classId;
    }

    public Integer getSubjectId() {
        return subjectId;
    }

    public String getClassName() {
        return className;
    }

    public String getStartDateString() {
        return startDateString;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getVideoConferencingLink() {
        return videoConferencingLink;
    }

    public String getMeetingNote() {
        return meetingNote;
    }
}
