package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class BrandData {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
