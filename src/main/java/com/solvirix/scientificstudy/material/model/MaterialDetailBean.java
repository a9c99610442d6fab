/*
 * Gson envelope of a material detail response, whose data key holds the material; data stays null
 * when the key is absent.
 */
package com.solvirix.scientificstudy.material.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.solvirix.scientificstudy.Base.Model.Bean;

public class MaterialDetailBean extends Bean {
    @Expose
    @SerializedName("data")
    private MaterialDetailData data;

    public MaterialDetailData getData() {
        return data;
    }
}
