/*
 * Pairs a count with a list of OrderInfoNew orders. Nothing links totalRecord to results.size(),
 * so the two can differ, and a caller should not derive one from the other.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of order/v2/getOrderList (JSON keys = field names).
 */
public class OrderListResult {
    private int totalRecord;
    private List<OrderInfoNew> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<OrderInfoNew> getResults() {
        return results;
    }

    public void setResults(List<OrderInfoNew> results) {
        this.results = results;
    }
}
