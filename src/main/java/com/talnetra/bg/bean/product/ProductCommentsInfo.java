package com.talnetra.bg.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * Bundles a list of ProductDetailComment entries with an int pageCount. The count is stored on its
 * own, so nothing here ties it to the list's size, and it reads 0 until set.
 */
public class ProductCommentsInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ProductDetailComment> list;
    private int pageCount;

    public List<ProductDetailComment> getList() {
        return list;
    }

    public void setList(List<ProductDetailComment> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
