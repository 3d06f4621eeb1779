/*
 * Extends SortModel with a brand and a filter value; serializing it succeeds only if the
 * BrandsItem and SubFilterValue objects it references are Serializable as well.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class BrandsSortModel extends SortModel implements Serializable {
    private static final long serialVersionUID = 543555712340607969L;
    private BrandsItem brand;
    private SubFilterValue value;

    public BrandsItem getBrand() {
        return brand;
    }

    public void setBrand(BrandsItem brand) {
        this.brand = brand;
    }

    public SubFilterValue getValue() {
        return value;
    }

    public void setValue(SubFilterValue value) {
        this.value = value;
    }

}
