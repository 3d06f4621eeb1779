/*
 * Pairs a list of MCardCoupon entries with a Pages pager, both held by reference through plain
 * accessors; neither is checked against the other, and both are null until set.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.Pages;
import com.talnetra.bg.bean.member.MCardCoupon;
import java.io.Serializable;
import java.util.List;

public class CouponPackage implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<MCardCoupon> list;
    private Pages pager;

    public List<MCardCoupon> getList() {
        return list;
    }

    public void setList(List<MCardCoupon> list) {
        this.list = list;
    }

    public Pages getPager() {
        return pager;
    }

    public void setPager(Pages pager) {
        this.pager = pager;
    }

}
