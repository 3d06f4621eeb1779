/*
 * Serializable list of ExchangeItem entries, each a numeric type with a title and a detail text.
 */
package com.mireno.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The service guarantees shown on a product (returns, authenticity, ...).
 */
public class GoodsDetailExchangeInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Non-null after construction; setExchangeItems replaces the list itself, and a null passed
     * there is kept.
     */
    private ArrayList<ExchangeItem> exchangeItems;

    public ArrayList<ExchangeItem> getExchangeItems() {
        return exchangeItems;
    }

    public void setExchangeItems(ArrayList<ExchangeItem> exchangeItems) {
        this.exchangeItems = exchangeItems;
    }

    /**
     * Starts with an empty list so callers can add to getExchangeItems without a null check.
     */
    public GoodsDetailExchangeInfo() {
        exchangeItems = new ArrayList<ExchangeItem>();
    }

    public static class ExchangeItem implements Serializable {
        private static final long serialVersionUID = 1L;
        /**
         * Kind of the entry as a plain int; 0 until set.
         */
        private int type;
        private String title;
        private String detail;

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
