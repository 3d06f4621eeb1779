/*
 * Holds one page of coupon entries and a totalRecord count. Each ResultsBean carries
 * cardLimitMoney, usage text and validity bounds, with no amount field of its own, and all fields
 * are plain properties with no checks.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of card/dalbelix/getCouponList (JSON keys = field names).
 */
public class FreePostCradBean {
    private List<FreePostCradBean.ResultsBean> results;
    private int totalRecord;

    public List<FreePostCradBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<FreePostCradBean.ResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class ResultsBean {
        /**
         * An int here, while DiscountCouponBean.ResultsBean holds the same-named field as a
         * double, so a fractional value cannot be stored in this type.
         */
        private int cardLimitMoney;
        private String useRangeText;
        /**
         * effectDateTimes and expireTimes are longs that read 0 until set; their order is not
         * checked.
         */
        private long effectDateTimes;
        private long expireTimes;

        public int getCardLimitMoney() {
            return cardLimitMoney;
        }

        public void setCardLimitMoney(int cardLimitMoney) {
            this.cardLimitMoney = cardLimitMoney;
        }

        public String getUseRangeText() {
            return useRangeText;
        }

        public void setUseRangeText(String useRangeText) {
            this.useRangeText = useRangeText;
        }

        public long getEffectDateTimes() {
            return effectDateTimes;
        }

        public void setEffectDateTimes(long effectDateTimes) {
            this.effectDateTimes = effectDateTimes;
        }

        public long getExpireTimes() {
            return expireTimes;
        }

        public void setExpireTimes(long expireTimes) {
            this.expireTimes = expireTimes;
        }
    }
}
