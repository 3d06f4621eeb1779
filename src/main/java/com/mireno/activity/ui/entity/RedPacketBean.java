/*
 * Holds a page of coupon entries plus a record count, with each entry kept in the nested
 * ResultsBean. totalRecord is stored apart from results, so nothing here ties it to
 * results.size(), and the two can differ.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of card/dalbelix/getCouponList (JSON keys = field names).
 */
public class RedPacketBean {
    /**
     * The list reference is stored and handed out as is, without copying; it is null until set.
     */
    private List<RedPacketBean.ResultsBean> results;
    private int totalRecord;

    public List<RedPacketBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<RedPacketBean.ResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * Static nested, so entries can be created on their own without an outer RedPacketBean
     * instance.
     */
    public static class ResultsBean {
        private String rangeCode;
        /**
         * cardMoney is a double while cardLimitMoney is an int, so only the first can hold a
         * fractional amount. Comparing them mixes types: for example, 5.5 against a limit of 50
         * promotes 50 to 50.0.
         */
        private double cardMoney;
        private int cardLimitMoney;
        private String useRangeText;
        /**
         * Both times are longs and read 0 when not set; their unit is not fixed anywhere in this
         * class.
         */
        private long expireTimes;
        private long effectDateTimes;
        private String rangeValue;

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

        public long getExpireTimes() {
            return expireTimes;
        }

        public void setExpireTimes(long expireTimes) {
            this.expireTimes = expireTimes;
        }

        public long getEffectDateTimes() {
            return effectDateTimes;
        }

        public void setEffectDateTimes(long effectDateTimes) {
            this.effectDateTimes = effectDateTimes;
        }

        public String getRangeValue() {
            return rangeValue;
        }

        public void setRangeValue(String rangeValue) {
            this.rangeValue = rangeValue;
        }
    }
}
