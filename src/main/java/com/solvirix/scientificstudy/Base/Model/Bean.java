/*
 * Gson base class for every reply. It fills rcode and msg by their serialized names, and each
 * subclass adds its own typed data field.
 */
package com.solvirix.scientificstudy.Base.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The envelope of every server answer: rcode 100 is success, 502 a refusal explained in msg.
 */
public class Bean {
    /**
     * rcode is a boxed Integer, so a reply with no rcode key leaves it null.
     */
    @Expose
    @SerializedName("rcode")
    private Integer rcode;
    @Expose
    @SerializedName("msg")
    private String msg;

    public Integer getRcode() {
        return rcode;
    }

    public String getMsg() {
        return msg;
    }
}
