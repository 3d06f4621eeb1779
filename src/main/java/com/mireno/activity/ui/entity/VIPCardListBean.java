/*
 * Holds a list of cards. Each ResultsBean pairs a brand id and a brand name with a card number.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of user/dalbelix/getUserCardList (JSON keys = field names).
 */
public class VIPCardListBean {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Unlike UserPointsBean, the list has no total count beside it, so its size is the only count.
     */
    public static class ResultsBean {
        private int brandId;
        private String brand;
        /**
         * cardNo is a String, which keeps leading zeros and digit runs longer than a long could
         * hold.
         */
        private String cardNo;

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getCardNo() {
            return cardNo;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }
    }
}
