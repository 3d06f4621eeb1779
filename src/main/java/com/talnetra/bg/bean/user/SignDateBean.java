/*
 * Holds a day and a status as two primitive ints, so an instance that was never set reads 0 for
 * both; what each status value means is decided outside this class.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class SignDateBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private int day;
    private int status;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
