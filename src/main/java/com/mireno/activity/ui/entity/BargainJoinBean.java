/*
 * Holds one page of bargain-join records: totalRecord carries a count and results the list of
 * BargainJoinListBean entries. Both are stored and returned exactly as given, with no checks.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of bargain/getBargainJoinActivityList (JSON keys = field names).
 */
public class BargainJoinBean {
    private int totalRecord;
    private List<BargainJoinListBean> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<BargainJoinListBean> getResults() {
        return results;
    }

    public void setResults(List<BargainJoinListBean> results) {
        this.results = results;
    }
}
