/*
 * Holds a list of ExchangeItem entries, each with a support flag, an int type, a title and a
 * detail text. The list is declared as ArrayList rather than List, so setExchangeItems accepts
 * only that class, and it is kept by reference.
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;

/**
 * Written from its callers; JSON keys = field names.
 */
public class GoodsDetailExchangeInfo {
    private ArrayList<ExchangeItem> exchangeItems;

    public ArrayList<ExchangeItem> getExchangeItems() {
        return exchangeItems;
    }

    public void setExchangeItems(ArrayList<ExchangeItem> exchangeItems) {
        this.exchangeItems = exchangeItems;
    }

    public static class ExchangeItem {
        /**
         * support reads false and type reads 0 until set, so an unset entry looks the same as an
         * unsupported entry of type 0.
         */
        private boolean support;
        private int type;
        private String title;
        private String detail;

        public boolean isSupport() {
            return support;
        }

        public void setSupport(boolean support) {
            this.support = support;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }
}
