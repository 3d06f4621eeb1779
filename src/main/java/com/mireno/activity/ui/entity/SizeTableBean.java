/*
 * Wraps a list of strings as a size table; the getter returns the same list that was set, or null
 * if none was set.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class SizeTableBean {
    private List<String> sizeTable;

    public List<String> getSizeTable() {
        return sizeTable;
    }

    public void setSizeTable(List<String> sizeTable) {
        this.sizeTable = sizeTable;
    }
}
