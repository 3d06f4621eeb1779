package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names. The search screen keeps it under its search
 * key and later reads it back as the SearchBrandData it extends.
 */
public class BrandData extends SearchBrandData {
    private String searchKey;

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }
}
