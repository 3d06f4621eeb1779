/*
 * Carries a display name with its sort letters and a checked flag. Fields start as null and false,
 * and each accessor only reads or writes its own field.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SortModel {
    private String sortLetters;
    private String name;
    private boolean checked;

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
