/*
 * Holds one page of collected-goods results: a total count alongside a list of ResultsBean
 * entries, each a mutable record of one collected product. Nothing here ties totalRecord to the
 * size of the list.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class CollectGoodsBean {

    private int totalRecord;
    /**
     * Null until setResults is called; the getter returns the stored list itself, so changes made
     * through it are seen here.
     */
    private List<ResultsBean> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Describes one collected product. Prices, the add time and the image are kept as strings, so
     * any comparison or arithmetic needs parsing first.
     */
    public static class ResultsBean {
        private String channelCode;

        /**
         * Starts as false and changes only through setChecked; the accessors follow the boolean
         * pattern, with isChecked as the getter and setChecked as the setter.
         */
        private boolean isChecked;

        /**
         * The numeric id and the string uid are separate fields, and nothing here keeps them in
         * step.
         */
        private int collectId;
        private String collectUid;
        private String collectProductId;
        private String collectProductName;
        /**
         * Example: a sale price of "9.90" and a market price of "12.00" must both be parsed before
         * a difference of 2.10 can be computed; parsing a null or non-numeric string fails.
         */
        private String collectProductSaleprice;
        private String collectProductMarketprice;
        /**
         * Status and type are raw ints stored as given, with no range check.
         */
        private int collectProductStatus;
        private String addTime;
        private String collectProductImg;
        private int collectType;

        public String getChannelCode() {
            return channelCode;
        }

        public void setChannelCode(String channelCode) {
            this.channelCode = channelCode;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public int getCollectId() {
            return collectId;
        }

        public void setCollectId(int collectId) {
            this.collectId = collectId;
        }

        public String getCollectUid() {
            return collectUid;
        }

        public void setCollectUid(String collectUid) {
            this.collectUid = collectUid;
        }

        public String getCollectProductId() {
            return collectProductId;
        }

        public void setCollectProductId(String collectProductId) {
            this.collectProductId = collectProductId;
        }

        public String getCollectProductName() {
            return collectProductName;
        }

        public void setCollectProductName(String collectProductName) {
            this.collectProductName = collectProductName;
        }

        public String getCollectProductSaleprice() {
            return collectProductSaleprice;
        }

        public void setCollectProductSaleprice(String collectProductSaleprice) {
            this.collectProductSaleprice = collectProductSaleprice;
        }

        public String getCollectProductMarketprice() {
            return collectProductMarketprice;
        }

        public void setCollectProductMarketprice(String collectProductMarketprice) {
            this.collectProductMarketprice = collectProductMarketprice;
        }

        public int getCollectProductStatus() {
            return collectProductStatus;
        }

        public void setCollectProductStatus(int collectProductStatus) {
            this.collectProductStatus = collectProductStatus;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getCollectProductImg() {
            return collectProductImg;
        }

        public void setCollectProductImg(String collectProductImg) {
            this.collectProductImg = collectProductImg;
        }

        public int getCollectType() {
            return collectType;
        }

        public void setCollectType(int collectType) {
            this.collectType = collectType;
        }
    }
}
