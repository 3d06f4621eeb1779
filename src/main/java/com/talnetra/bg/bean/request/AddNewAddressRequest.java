/*
 * Holds the fields for a new address for a user: consignee, province, city and district ids,
 * street address, mobile, zip code and two flags. Every field is a String set and read through
 * plain accessors with no checks, so null or empty values pass through unchanged.
 */
package com.talnetra.bg.bean.request;

import java.io.Serializable;

public class AddNewAddressRequest implements Serializable {
    /**
     * The serialVersionUID is fixed, so instances serialized under a different value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String userId;
    private String consignee;
    /**
     * Region is given as three separate ids and no country id, unlike UpdateAddressRequest, which
     * also carries countryId.
     */
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String mobile;
    private String zipCode;
    /**
     * Both flags are text rather than boolean, unlike the boolean isdefault and employees in
     * UserAddressBean; the accessors neither parse nor validate them.
     */
    private String isdefault;
    private String isEmployees;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDistrictId() {
        return districtId;
    }

    public void setDistrictId(String districtId) {
        this.districtId = districtId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(String isdefault) {
        this.isdefault = isdefault;
    }

    public String getIsEmployees() {
        return isEmployees;
    }

    public void setIsEmployees(String isEmployees) {
        this.isEmployees = isEmployees;
    }

}
