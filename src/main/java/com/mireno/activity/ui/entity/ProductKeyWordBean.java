/*
 * Pairs a list of SearchWordBean with one BrandData. The fields have no access modifier, so other
 * classes in this package can read and write them directly, bypassing the accessors.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class ProductKeyWordBean {
    List<SearchWordBean> key;
    BrandData brandData;

    public List<SearchWordBean> getKey() {
        return key;
    }

    public void setKey(List<SearchWordBean> key) {
        this.key = key;
    }

    public BrandData getBrandData() {
        return brandData;
    }

    public void setBrandData(BrandData brandData) {
        this.brandData = brandData;
    }


}
