/*
 * In-memory attachment on a material form, built from a typed address, from a picked file's Uri
 * (with or without its resolved path), or from an attachment the server already keeps. The
 * constructors chain down to the first one, so mediaType and mediaUrl are always set once and
 * final. The Uri, the uploaded flag and attachmentKey are filled only by the constructors that
 * take them.
 */
package com.solvirix.scientificstudy.material.model;

import android.net.Uri;

import com.solvirix.scientificstudy.Base.Constants;

/**
 * One attachment on a material form. mediaType is 1 link, 2 video, 3 document, 5 image or 7 audio;
 * mediaUrl is the address of a link, the path of a file, or the server path of an uploaded one.
 * A picked document or image keeps its Uri; an uploaded one has its address on the server.
 */
public class MaterialMediaModel {
    /**
     * Stays 0 unless the server constructor sets it.
     */
    private int id;
    private final int mediaType;
    private final String mediaUrl;
    /**
     * Null for a model built from a plain address alone.
     */
    private Uri mediaUri;
    /**
     * False unless the server constructor is given true.
     */
    private boolean isUploaded;
    private Integer attachmentKey;

    public MaterialMediaModel(int mediaType, String mediaUrl) {
        this.mediaType = mediaType;
        this.mediaUrl = mediaUrl;
    }

    public MaterialMediaModel(int mediaType, Uri mediaUri) {
        // Without a resolved path, mediaUrl is the Uri's own string.
        this(mediaType, mediaUri, mediaUri.toString());
    }

    public MaterialMediaModel(int mediaType, Uri mediaUri, String realPath) {
        this(mediaType, realPath);
        this.mediaUri = mediaUri;
    }

    /** An attachment the server keeps: id is its material's, attachmentKey tells it apart there. */
    public MaterialMediaModel(int id, int mediaType, String mediaUrl, boolean isUploaded, Integer attachmentKey) {
        this(mediaType, mediaUrl);
        this.id = id;
        this.isUploaded = isUploaded;
        this.attachmentKey = attachmentKey;
        // The Uri is the image base address followed directly by mediaUrl. For example, a base
        // ending in / and a mediaUrl of uploads/a.pdf give base/uploads/a.pdf.
        this.mediaUri = Uri.parse(Constants.INSTANCE.getIMAGE_BASE_URL() + mediaUrl);
    }

    public int getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public Uri getMediaUri() {
        return mediaUri;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public Integer getAttachmentKey() {
        return attachmentKey;
    }

    /** The address or path: the edit form sends its new links joined in this form. */
    @Override
    public String toString() {
        return mediaUrl;
    }
}
