/*
 * Gson target for the user in the login reply. Every field is an object type and only read here,
 * so a missing key reads as null.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The signed-in user as the server returns it. roleTitle is "Teacher", "Parent" or "Admin".
 */
public class UserModel {
    @Expose
    @SerializedName("userId")
    private Integer userId;
    @Expose
    @SerializedName("userName")
    private String userName;
    @Expose
    @SerializedName("schoolId")
    private Integer schoolId;
    /**
     * Sent with the topic list request in BSTopicListFragment, next to userId and schoolId.
     */
    @Expose
    @SerializedName("studentId")
    private Integer studentId;
    @Expose
    @SerializedName("academicyearId")
    private Integer academicyearId;
    /**
     * Compared by exact, case-sensitive text. MainActivity branches on "Parent", and
     * OnlineClassesAdapter on "Teacher" and "Admin". Any other value takes their default branch.
     */
    @Expose
    @SerializedName("roleTitle")
    private String roleTitle;
    /**
     * Passed as the parameter of the master-subject lookup in MainActivity.
     */
    @Expose
    @SerializedName("businessType")
    private Integer businessType;
    @Expose
    @SerializedName("classId")
    private Integer classId;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Integer getSchoolId() {
        return schoolId;
    }

    public Integer getStudentId() {
        return studentId;
    }

    public Integer getAcademicyearId() {
        return academicyearId;
    }

    public String getRoleTitle() {
        return roleTitle;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public Integer getClassId() {
        return classId;
    }
}
