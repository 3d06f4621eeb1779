package com.talnetra.bg.bean.search;

import java.io.Serializable;

/**
 * Holds three values with plain accessors: a String k, a String value and an Integer c. Because c
 * is a boxed Integer, an unset instance returns null from getC rather than 0.
 */
public class WordBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String k;
    private String value;
    private Integer c;

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getC() {
        return c;
    }

    public void setC(Integer c) {
        this.c = c;
    }

}
