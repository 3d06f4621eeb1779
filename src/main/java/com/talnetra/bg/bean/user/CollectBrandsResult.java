/*
 * Pairs a page count with a list of DiscoverBean entries, both set independently through plain
 * accessors.
 */
package com.talnetra.bg.bean.user;

import com.dalbelix.service.bean.discover.DiscoverBean;
import java.io.Serializable;
import java.util.List;

public class CollectBrandsResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * total_page is an int that defaults to 0 and is not computed from the list; the list is
     * stored by reference and is null until set.
     */
    private int total_page;
    private List<DiscoverBean> returnProductByBrandCodeBeans;

    public int getTotal_page() {
        return total_page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public List<DiscoverBean> getReturnProductByBrandCodeBeans() {
        return returnProductByBrandCodeBeans;
    }

    public void setReturnProductByBrandCodeBeans(List<DiscoverBean> returnProductByBrandCodeBeans) {
        this.returnProductByBrandCodeBeans = returnProductByBrandCodeBeans;
    }

}
