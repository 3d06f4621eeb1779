package com.talnetra.bg.bean;

import java.io.Serializable;

/**
 * Serializable holder of two ints, count and pages, with plain getters and setters; both are 0
 * until set.
 */
public class Pages implements Serializable {
    private static final long serialVersionUID = 1L;
    private int count;
    private int pages;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

}
