package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class ReturnInfoBean {
    private String managerId;
    private String telephone;
    private List<Object> returnGoodsAddress;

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

    public List<Object> getReturnGoodsAddress() {
        return returnGoodsAddress;
    }

    public void setReturnGoodsAddress(List<Object> returnGoodsAddress) {
        this.returnGoodsAddress = returnGoodsAddress;
    }
}
