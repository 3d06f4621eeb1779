/*
 * Holds a title code and a list of entries, each modeled by the nested ListBean with prices, a
 * range code, card money and its limit, a needed-points value, start and end times, and a goods
 * id. Every field is a plain getter and setter pair, with no checks, copying or derived values.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of points/actionGetPointInfo (JSON keys = field names).
 */
public class PointInfoBean {
    private String titleCode;
    /**
     * The list reference is stored and returned without copying, and it is null until setList
     * runs.
     */
    private List<ListBean> list;

    public String getTitleCode() {
        return titleCode;
    }

    public void setTitleCode(String titleCode) {
        this.titleCode = titleCode;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private double goodsPrice;
        private String rangeCode;
        /**
         * cardMoney is a double while cardLimitMoney is an int, so a limit cannot carry a
         * fractional part, and comparing the two widens the int to a double.
         */
        private double cardMoney;
        private String useRangeText;
        private int cardLimitMoney;
        /**
         * needpoints is text. Comparing it with a numeric balance needs Integer.parseInt or
         * similar, which throws NumberFormatException on non-numeric text and fails on null.
         */
        private String needpoints;
        /**
         * startTimes and endTimes are longs, and no unit is fixed here. A window check such as
         * start <= now && now <= end only works if now uses the same unit.
         */
        private long startTimes;
        private long endTimes;
        private String goodsId;

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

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

        public String getUseRangeText() {
            return useRangeText;
        }

        public void setUseRangeText(String useRangeText) {
            this.useRangeText = useRangeText;
        }

        public int getCardLimitMoney() {
            return cardLimitMoney;
        }

        public void setCardLimitMoney(int cardLimitMoney) {
            this.cardLimitMoney = cardLimitMoney;
        }

        public String getNeedpoints() {
            return needpoints;
        }

        public void setNeedpoints(String needpoints) {
            this.needpoints = needpoints;
        }

        public long getStartTimes() {
            return startTimes;
        }

        public void setStartTimes(long startTimes) {
            this.startTimes = startTimes;
        }

        public long getEndTimes() {
            return endTimes;
        }

        public void setEndTimes(long endTimes) {
            this.endTimes = endTimes;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }
    }
}
