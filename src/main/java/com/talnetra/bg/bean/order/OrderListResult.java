/*
 * Pairs a list of OrderInfo records with a Pages value as one serializable result. The list is
 * stored and returned by reference, so callers share it, and the two fields are never checked
 * against each other.
 */
package com.talnetra.bg.bean.order;

import com.talnetra.bg.bean.Pages;
import java.io.Serializable;
import java.util.List;

public class OrderListResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<OrderInfo> list;
    private Pages pager;

    public List<OrderInfo> getList() {
        return list;
    }

    public void setList(List<OrderInfo> list) {
        this.list = list;
    }

    public Pages getPager() {
        return pager;
    }

    public void setPager(Pages pager) {
        this.pager = pager;
    }

}
