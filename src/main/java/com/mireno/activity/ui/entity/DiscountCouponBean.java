/*
 * Holds one page of coupon entries and a totalRecord count; ResultsBean carries each coupon's
 * range code, amount, limit amount, usage text and validity bounds. The bounds are longs rather
 * than strings, so callers format them into dates themselves, and no field is checked.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of card/dalbelix/getCouponList (JSON keys = field names).
 */
public class DiscountCouponBean {
    private List<DiscountCouponBean.ResultsBean> results;
    private int totalRecord;

    public List<DiscountCouponBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<DiscountCouponBean.ResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class ResultsBean {
        private String rangeCode;
        /**
         * cardMoney and cardLimitMoney are doubles that read 0.0 until set, so an unset amount
         * cannot be told apart from a stored zero.
         */
        private double cardMoney;
        private double cardLimitMoney;
        private String useRangeText;
        /**
         * effectDateTimes and expireTimes are longs that read 0 until set; nothing here checks
         * that the first comes before the second.
         */
        private long effectDateTimes;
        private long expireTimes;

        public String getRangeCode() {
            return rangeCode;
        }

        public void setRangeCode(String rangeCode) {
            this.rangeCode = rangeCode;
        }

        public double getCardMoney() {
            return cardMoney;
        }

        public void setCardMoney(double cardMoney) {
            this.cardMoney = cardMoney;
        }

        public double getCardLimitMoney() {
            return cardLimitMoney;
        }

        public void setCardLimitMoney(double cardLimitMoney) {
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
