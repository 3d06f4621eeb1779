/*
 * Carries a product system code, two sale-attribute value codes and an int rule version as a
 * mutable bean. Fields start as null or 0, and setters store values unchecked.
 */
package com.mireno.activity.ui.entity;

public class GoodsParamBean {
    private String productSysCode;
    private String saleAttr1ValueCode;
    private String saleAttr2ValueCode;
    /**
     * The version is an int here while GoodBean keeps ruleVersion as a double, so moving a value
     * across needs a cast.
     */
    private int    ruleVersion;//决定规则版本号

    public int getRuleVersion() {
        return ruleVersion;
    }

    public void setRuleVersion(int ruleVersion) {
        this.ruleVersion = ruleVersion;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getSaleAttr1ValueCode() {
        return saleAttr1ValueCode;
    }

    public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
        this.saleAttr1ValueCode = saleAttr1ValueCode;
    }

    public String getSaleAttr2ValueCode() {
        return saleAttr2ValueCode;
    }

    public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
        this.saleAttr2ValueCode = saleAttr2ValueCode;
    }
}
