/*
 * One choice inside a SubFilter: a code, a name and whether it is checked.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;

public class SubFilterValue implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String name;
    /**
     * A primitive, so a new value starts unchecked (false).
     */
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
