/*
 * Holds a list of SearchProduct entries with a separate int total; nothing ties total to the
 * list's size, so the two may differ.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

public class SearchProductList implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<SearchProduct> list;
    private int total;

    public List<SearchProduct> getList() {
        return list;
    }

    public void setList(List<SearchProduct> list) {
        this.list = list;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
