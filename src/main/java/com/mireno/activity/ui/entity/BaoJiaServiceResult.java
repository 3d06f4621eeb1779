/*
 * Pairs a tid with a list of OrderInfoItemsBean items; the getter and setter hand back and store
 * the same ArrayList reference, without copying it.
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;

public class BaoJiaServiceResult {

    private String tid;
    private ArrayList<OrderInfoItemsBean> proList;

    public ArrayList<OrderInfoItemsBean> getProList() {
        return proList;
    }

    public void setProList(ArrayList<OrderInfoItemsBean> proList) {
        this.proList = proList;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

}
