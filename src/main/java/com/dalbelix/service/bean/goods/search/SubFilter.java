/*
 * One filter group: a code, a name, a separate showName and its list of SubFilterValue choices,
 * each choice carrying its own checked flag.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;
import java.util.List;

public class SubFilter implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    private String showName;
    /**
     * values stays null until set, and the setter keeps the caller's list reference, so later
     * changes to that list show here.
     */
    private List<SubFilterValue> values;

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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public List<SubFilterValue> getValues() {
        return values;
    }

    public void setValues(List<SubFilterValue> values) {
        this.values = values;
    }

}
