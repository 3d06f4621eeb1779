/*
 * One filter group: a code and a name plus its SubFilterValue options, so a group and its choices
 * travel together. The values list is returned as held, so toggling an option's checked flag
 * updates this group.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SubFilter {
    private List<SubFilterValue> values;
    private String code;
    private String name;

    public List<SubFilterValue> getValues() {
        return values;
    }

    public void setValues(List<SubFilterValue> values) {
        this.values = values;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
