/*
 * Pairs a code and a name with a count. The count is an int that reads 0 until set, so an unset
 * count cannot be told apart from a stored zero, and neither string is checked.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of comment/getCountByGoodSn (JSON keys = field names).
 */
public class CommentCountBean {
    private String code;
    private String name;
    private int count;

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

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
