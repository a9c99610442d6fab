/*
 * Gson wrapper for a response whose data array holds the questions of a collection, each as a
 * QueDetailRes. getData returns null when data is absent.
 */
package com.solvirix.scientificstudy.question.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.Base.Model.Bean;

import java.util.List;

public class CollQuestionDetailBean extends Bean {
    @Expose
    @SerializedName("data")
    private List<QueDetailRes> data;

    public List<QueDetailRes> getData() {
        return data;
    }
}
