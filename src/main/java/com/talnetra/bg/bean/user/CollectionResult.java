/*
 * Pairs a list of Collection entries with a Pages pager, the same shape as CouponPackage but for
 * Collection items; both are stored by reference and are null until set.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.Pages;
import com.talnetra.bg.bean.member.Collection;
import java.io.Serializable;
import java.util.List;

public class CollectionResult implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Collection> list;
    private Pages pager;

    public List<Collection> getList() {
        return list;
    }

    public void setList(List<Collection> list) {
        this.list = list;
    }

    public Pages getPager() {
        return pager;
    }

    public void setPager(Pages pager) {
        this.pager = pager;
    }

}
