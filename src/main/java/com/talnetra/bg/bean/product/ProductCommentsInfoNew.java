package com.talnetra.bg.bean.product;

import java.io.Serializable;
import java.util.List;

/**
 * Differs from ProductCommentsInfo only in holding ProductDetailCommentNew entries. The int
 * pageCount is set on its own, reads 0 until set and is never derived from the list.
 */
public class ProductCommentsInfoNew implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<ProductDetailCommentNew> list;
    private int pageCount;

    public List<ProductDetailCommentNew> getList() {
        return list;
    }

    public void setList(List<ProductDetailCommentNew> list) {
        this.list = list;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

}
