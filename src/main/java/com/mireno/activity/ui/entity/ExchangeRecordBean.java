/*
 * Holds one page of exchange history: a list of ResultsBean entries, each with a goods name, an
 * exchange date and a points cost, plus a totalRecord count. All entry fields are strings, so
 * nothing is parsed here.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of points/actionGetExchangeHistory (JSON keys = field names).
 */
public class ExchangeRecordBean {
    private List<ExchangeRecordBean.ResultsBean> results;
    private int totalRecord;

    public List<ExchangeRecordBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ExchangeRecordBean.ResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class ResultsBean {
        private String goodsName;
        private String exchangeDate;
        /**
         * costpoints is a String, not a number; adding up several entries requires parsing each
         * one first, and an empty or non-numeric value is not caught here.
         */
        private String costpoints;

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getExchangeDate() {
            return exchangeDate;
        }

        public void setExchangeDate(String exchangeDate) {
            this.exchangeDate = exchangeDate;
        }

        public String getCostpoints() {
            return costpoints;
        }

        public void setCostpoints(String costpoints) {
            this.costpoints = costpoints;
        }
    }
}
