/*
 * A filter message tagged by a type string and fixed once built; the constructor used decides
 * whether it carries a value list, one selected brand, or neither.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class FilterEvent {
    private SubFilterValue selectBrand;
    private List<SubFilterValue> values;
    private String type;

    /**
     * Fields not set by the chosen constructor stay null.
     */
    public FilterEvent(String type) {
        this.type = type;
    }

    public FilterEvent(String type, List<SubFilterValue> values) {
        this.type = type;
        this.values = values;
    }

    public FilterEvent(String type, SubFilterValue selectBrand) {
        this.type = type;
        this.selectBrand = selectBrand;
    }

    public String getType() {
        return type;
    }

    public List<SubFilterValue> getValues() {
        return values;
    }

    public SubFilterValue getSelectBrand() {
        return selectBrand;
    }
}
