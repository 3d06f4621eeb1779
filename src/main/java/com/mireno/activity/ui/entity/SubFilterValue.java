/*
 * One option of a filter group, with a name, a code and a checked flag.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SubFilterValue {
    private String name;
    private boolean checked;
    private String code;

    /**
     * Kept alongside the two-argument form so the class can still be created with no arguments and
     * filled in by setters.
     */
    public SubFilterValue() {
    }

    /**
     * checked is not taken here, so a new option starts unchecked.
     */
    public SubFilterValue(String name, String code) {
        this.name = name;
        this.code = code;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
