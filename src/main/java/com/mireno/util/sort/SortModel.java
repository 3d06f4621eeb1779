/*
 * Serializable list entry holding a display name, the letters PinyinComparator orders by and a
 * checked flag. It sets none of these itself, so callers must fill sortLetters before sorting.
 */
package com.mireno.util.sort;

import java.io.Serializable;

/**
 * An entry of a list sorted by the first letter of its name's pinyin.
 */
public class SortModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String sortLetters;
    private boolean checked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
