/*
 * Carries the fields of an existing address, named by addressId and userId, for an update call.
 * Compared with AddNewAddressRequest it adds addressId, countryId and tel and drops isEmployees.
 * All fields are Strings passed through plain accessors without validation.
 */
package com.talnetra.bg.bean.request;

import java.io.Serializable;

public class UpdateAddressRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    private String userId;
    /**
     * addressId is the field that AddNewAddressRequest lacks; it separates an update payload from
     * a new-address one.
     */
    private String addressId;
    private String consignee;
    /**
     * countryId sits above provinceId, cityId and districtId, and all four are ids, while
     * UserAddressBean carries both an id and a name field for each of the last three.
     */
    private String countryId;
    private String provinceId;
    private String cityId;
    private String districtId;
    private String address;
    private String mobile;
    /**
     * tel is kept apart from mobile, matching the separate mobile and tel fields of
     * UserAddressBean.
     */
    private String tel;
    private String zipCode;
    /**
     * isdefault is text here but a boolean in UserAddressBean, and this class performs no
     * conversion between the two.
     */
    private String isdefault;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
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

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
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

}
