/*
 * Gson-mapped payload, extending Bean, whose "data" JSON field carries a list of
 * StudentResultDeclareModel entries.
 */
package com.solvirix.scientificstudy.model.stDeclareResult;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.Base.Model.Bean;

import java.util.List;

public class StudentResultDeclareBean extends Bean {
    @Expose
    @SerializedName("data")
    private List<StudentResultDeclareModel> data = null;

    public List<StudentResultDeclareModel> getData() {
        return data;
    }

    public void setData(List<StudentResultDeclareModel> data) {
        this.data = data;
    }
}
