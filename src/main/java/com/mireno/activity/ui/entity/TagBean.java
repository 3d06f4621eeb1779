/*
 * Holds a tag's name, a String id and a checked flag. checked is false until set, and the setter
 * changes only this instance.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of api/display/selectTagListByProductIds (JSON keys = field names).
 */
public class TagBean {
    private String tagName;
    private boolean checked;
    private String tagId;

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
