/*
 * Shipping address record used both as a list row in the address screens and as the result passed
 * back between activities, which is why it is Serializable. Besides the contact, the address parts
 * and their region codes, it carries a shipping fee and a checked flag. AddressManageActivity
 * reads that flag to find the address to return.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

/**
 * Reply payload of api/cart/v2/getDefaultAddress, userAddress/v2/getList (JSON keys = field
 * names).
 */
public class AddressBean implements Serializable {
    private int addressId;
    /**
     * AddressManageActivity returns the last bean in its list with this set to true, so more than
     * one true value is tolerated.
     */
    private boolean checked;
    private String consignee;
    private String mobile;
    private String provinceName;
    private String cityName;
    private String districtName;
    private String address;
    /**
     * A money amount kept as a double, exactly as given in the reply.
     */
    private double shippingFee;
    /**
     * Default-address flag; the getter is named isIsdefault, following the is-prefix rule for a
     * boolean field called isdefault, so the field and its JSON key stay unchanged.
     */
    private boolean isdefault;
    /**
     * Province, city and district codes are kept as strings next to their names, so both can be
     * shown or sent back together.
     */
    private String cityCode;
    private String districtCode;
    private String provinceCode;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getShippingFee() {
        return shippingFee;
    }

    public void setShippingFee(double shippingFee) {
        this.shippingFee = shippingFee;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public void setDistrictCode(String districtCode) {
        this.districtCode = districtCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }
}
