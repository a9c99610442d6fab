/*
 * An id and a label, set once in the constructor and only read after that. MainActivity keeps the
 * picked master subject as one of these.
 */
package com.solvirix.scientificstudy.Base.Model;

/**
 * An id with the text a list shows for it.
 */
public class DropDownModel {
    private int id;
    private String text;

    public DropDownModel(int id, String text) {
        this.id = id;
        this.text = text;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
