/*
 * Serializable pairing of a sex value, kept as a String, with a checked flag that starts false.
 */
package com.mireno.bean;

import java.io.Serializable;

public class SexCheckBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String sex;
    private boolean checked;

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
