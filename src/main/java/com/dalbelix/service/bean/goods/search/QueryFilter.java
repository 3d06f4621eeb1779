/*
 * Holds the filter state that accompanies a product search: the current and parent category nodes,
 * a list of attribute filters, two brand filters and a long total. It has no logic; every accessor
 * stores or returns the value as given.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

public class QueryFilter implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * currentCategory and parentCategory are both Subs nodes, so each can carry its own child list
     * and checked and expanded flags.
     */
    private Subs currentCategory;
    private Subs parentCategory;
    private List<SubFilter> subFilters;
    /**
     * brandFilter and brandFilterAll are two separate SubFilter groups; nothing here keeps one a
     * subset of the other.
     */
    private SubFilter brandFilter;
    private SubFilter brandFilterAll;
    /**
     * A long, unlike the int total of SearchProductList, so the two totals cannot be assigned to
     * each other without a cast.
     */
    private long total;

    public Subs getCurrentCategory() {
        return currentCategory;
    }

    public void setCurrentCategory(Subs currentCategory) {
        this.currentCategory = currentCategory;
    }

    public Subs getParentCategory() {
        return parentCategory;
    }

    public void setParentCategory(Subs parentCategory) {
        this.parentCategory = parentCategory;
    }

    public List<SubFilter> getSubFilters() {
        return subFilters;
    }

    public void setSubFilters(List<SubFilter> subFilters) {
        this.subFilters = subFilters;
    }

    public SubFilter getBrandFilter() {
        return brandFilter;
    }

    public void setBrandFilter(SubFilter brandFilter) {
        this.brandFilter = brandFilter;
    }

    public SubFilter getBrandFilterAll() {
        return brandFilterAll;
    }

    public void setBrandFilterAll(SubFilter brandFilterAll) {
        this.brandFilterAll = brandFilterAll;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

}
