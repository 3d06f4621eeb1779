/*
 * Holds one page of CommentListBean entries with a totalRecord count; the count is stored apart
 * from the list, so nothing ties it to results.size().
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of comment/selectByPage (JSON keys = field names).
 */
public class CommentListResult {
    private int totalRecord;
    private List<CommentListBean> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<CommentListBean> getResults() {
        return results;
    }

    public void setResults(List<CommentListBean> results) {
        this.results = results;
    }
}
