/*
 * Gson target for the data of the school lookup. Its three fields are only read here, and each
 * stays null when its key is missing. schoolId is the value that the login and class-list calls
 * take as an int.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The school a school key names. subDomain is the school's part of its file addresses.
 */
public class SchoolModel {
    @Expose
    @SerializedName("schoolId")
    private Integer schoolId;
    @Expose
    @SerializedName("schoolKey")
    private String schoolKey;
    @Expose
    @SerializedName("subDomain")
    private String subDomain;

    public Integer getSchoolId() {
        return schoolId;
    }

    public String getSchoolKey() {
        return schoolKey;
    }

    public String getSubDomain() {
        return subDomain;
    }
}
