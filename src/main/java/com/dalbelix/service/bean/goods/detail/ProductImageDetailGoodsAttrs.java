/*
 * One attribute of a goods item: a name with several text values.
 */
package com.dalbelix.service.bean.goods.detail;

import java.io.Serializable;
import java.util.List;

public class ProductImageDetailGoodsAttrs implements Serializable {
    private static final long serialVersionUID = 1L;
    private String attrName;
    /**
     * Values come as a list, so one attribute can carry many, or null.
     */
    private List<String> attrValue;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public List<String> getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(List<String> attrValue) {
        this.attrValue = attrValue;
    }

}
