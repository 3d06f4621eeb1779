/*
 * Describes one goods line for a return: sku, planned quantity, price, extension code and
 * parentSn. It implements Serializable without declaring serialVersionUID, so Java derives one
 * from the class shape; adding or removing members changes it and stops earlier serialized
 * instances from loading.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

public class ReturnGoodsBean implements Serializable {
    private String sku;
    private int planQty;
    /**
     * A double, so sums of prices can pick up binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004; round before display.
     */
    private double goodsPrice;
    private String extensionCode;
    private String parentSn;

    /**
     * Leaves the strings null, planQty 0 and goodsPrice 0.0, for code that fills the fields
     * afterwards through setters.
     */
    public ReturnGoodsBean() {

    }

    public ReturnGoodsBean(String sku, int planQty, double goodsPrice, String extensionCode, String parentSn) {
        this.sku = sku;
        this.planQty = planQty;
        this.goodsPrice = goodsPrice;
        this.extensionCode = extensionCode;
        this.parentSn = parentSn;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public int getPlanQty() {
        return planQty;
    }

    public void setPlanQty(int planQty) {
        this.planQty = planQty;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getExtensionCode() {
        return extensionCode;
    }

    public void setExtensionCode(String extensionCode) {
        this.extensionCode = extensionCode;
    }

    public String getParentSn() {
        return parentSn;
    }

    public void setParentSn(String parentSn) {
        this.parentSn = parentSn;
    }
}
