/*
 * Holds the return contact data: a manager id, a telephone number and a return address. All three
 * are strings that stay null until set, and the accessors pass values in and out without checks or
 * formatting.
 */
package com.mireno.activity.ui.entity;


/**
 * Written from its callers; JSON keys = field names.
 */
public class ReturnInfoBean {
    private String managerId;
    private String telephone;
    private String returnGoodsAddress;

    public String getManagerId() {
        return managerId;
    }

    public void setManagerId(String managerId) {
        this.managerId = managerId;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getReturnGoodsAddress() {
        return returnGoodsAddress;
    }

    public void setReturnGoodsAddress(String returnGoodsAddress) {
        this.returnGoodsAddress = returnGoodsAddress;
    }
}
