/*
 * Reply to the school-key lookup: the Bean status plus one SchoolModel, which is null when the
 * reply has no data.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SchoolBean extends Bean {
    @Expose
    @SerializedName("data")
    private SchoolModel data;

    public SchoolModel getData() {
        return data;
    }
}
