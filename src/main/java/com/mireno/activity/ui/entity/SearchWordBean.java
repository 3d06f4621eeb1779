package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SearchWordBean {
    private String word;

    public SearchWordBean() {
    }

    public SearchWordBean(String word) {
        this.word = word;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
