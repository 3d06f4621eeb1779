/*
 * Holds a list of Collection entries together with total_count and total_page, all set
 * independently through plain accessors.
 */
package com.talnetra.bg.bean.user;

import com.talnetra.bg.bean.member.Collection;
import java.io.Serializable;
import java.util.List;

public class CollectGoodsResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Both totals are ints that default to 0, and neither is derived from list, so nothing here
     * ties them to list.size(); the caller must set them consistently.
     */
    private int total_count;
    private int total_page;
    private List<Collection> list;

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<Collection> getList() {
        return list;
    }

    public void setList(List<Collection> list) {
        this.list = list;
    }

}
