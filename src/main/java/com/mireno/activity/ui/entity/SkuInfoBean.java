/*
 * Holds one SKU's two sale-attribute value codes, its stock count and a barcode code as plain
 * fields, with a getter and setter each and no other logic, so values are stored and returned
 * unchanged.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class SkuInfoBean {
    private String saleAttr1ValueCode;
    private String saleAttr2ValueCode;
    /**
     * A primitive int, so a key absent from the JSON leaves 0 rather than null, and callers cannot
     * tell missing stock from zero stock.
     */
    private int stockNum;
    private String barcodeSysCode;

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

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public String getBarcodeSysCode() {
        return barcodeSysCode;
    }

    public void setBarcodeSysCode(String barcodeSysCode) {
        this.barcodeSysCode = barcodeSysCode;
    }
}
