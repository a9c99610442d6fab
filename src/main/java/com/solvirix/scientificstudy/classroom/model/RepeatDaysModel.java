/*
 * Gson model for one weekday choice: Day gives the name and IsSelected the tick, both read by key.
 * The boxed tick is null when its key is missing.
 */
package com.solvirix.scientificstudy.classroom.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepeatDaysModel {
    @Expose
    @SerializedName("Day")
    private String day;
    @Expose
    @SerializedName("IsSelected")
    private Boolean isSelected;

    public String getDay() {
        return day;
    }

    /**
     * Boxed Boolean, so callers must allow for null before unboxing.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
