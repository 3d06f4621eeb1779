/*
 * Holds a list of BargainResultsBean entries plus a totalRecord count; the list reference is
 * stored and returned as given, so edits made through either side show in both.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of bargain/getBargainProductList (JSON keys = field names).
 */
public class BargainProductBean {
    private List<BargainResultsBean> results;
    private int totalRecord;

    public List<BargainResultsBean> getResults() {
        return results;
    }

    public void setResults(List<BargainResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
