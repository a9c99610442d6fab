/*
 * Plain mutable holder with no JSON annotations, changed only through its setters. A new instance
 * starts with a null name, colour 0 and not selected.
 */
package com.solvirix.scientificstudy.question.model;

/**
 * One option of a question: its text, its colour and whether it is marked.
 */
public class OptionModel {
    private String name;
    private int colorCode;
    private boolean selected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getColorCode() {
        return colorCode;
    }

    public void setColorCode(int colorCode) {
        this.colorCode = colorCode;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
