/*
 * Holds a total and a list of SpikeListBean entries. The list getter returns the stored reference,
 * which is null when the key was absent.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of second/getSecondGoodsList (JSON keys = field names).
 */
public class SpikeItemBean {
    private int total;
    private List<SpikeListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<SpikeListBean> getList() {
        return list;
    }

    public void setList(List<SpikeListBean> list) {
        this.list = list;
    }
}
