/*
 * Gson model of one attachment inside a material's itemAttachment list. Each field is filled by
 * its @SerializedName key and only read through a getter.
 */
package com.solvirix.scientificstudy.material.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One attachment of a learning material. attachmentType is 1 link, 2 video, 3 document, 5 image or
 * 7 audio; links and videos are in attachment, files in phicalPath.
 */
public class ItemAttachment {
    /**
     * The type is Integer rather than int, so a missing id stays null instead of reading as 0.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    /**
     * This is a primitive, so an absent type reads as 0, which matches none of the listed codes.
     */
    @Expose
    @SerializedName("attachmentType")
    private int attachmentType;
    @Expose
    @SerializedName("attachment")
    private String attachment;
    @Expose
    @SerializedName("phicalPath")
    private String phicalPath;
    /**
     * Boxed, so it is null when the response leaves the key out.
     */
    @Expose
    @SerializedName("attachmentKey")
    private Integer attachmentKey;

    public Integer getId() {
        return id;
    }

    public int getAttachmentType() {
        return attachmentType;
    }

    public String getAttachment() {
        return attachment;
    }

    public String getPhicalPath() {
        return phicalPath;
    }

    public Integer getAttachmentKey() {
        return attachmentKey;
    }
}
