/*
 * Holds one page of goods as an ArrayList plus a total count. total is a separate int, so it reads
 * 0 when absent and need not equal list.size().
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;

/**
 * Reply payload of search/getProductList (JSON keys = field names).
 */
public class SearchGoodsInfoResponse {
    private ArrayList<SearchStoreGoodsInfo> list;
    private int total;

    public ArrayList<SearchStoreGoodsInfo> getList() {
        return list;
    }

    public void setList(ArrayList<SearchStoreGoodsInfo> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
