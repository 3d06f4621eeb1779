/*
 * Describes one stored address of a user, with its own addressId, the owner's userId, the
 * consignee, region fields, street address, zip code, phone numbers and two boolean flags. Each
 * region level below country is carried twice, once in province, city or district and again in the
 * matching ...Name field. Fields are set and read through plain accessors with no cross-checking.
 */
package com.talnetra.bg.bean.user;

import java.io.Serializable;

public class UserAddressBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String addressId;
    private String userId;
    private String consignee;
    /**
     * country has no matching name field, unlike province, city and district.
     */
    private String country;
    private String province;
    private String provinceName;
    private String city;
    private String cityName;
    private String district;
    private String districtName;
    private String address;
    /**
     * zipcode is spelled in lower case here while both request classes use zipCode, so code that
     * copies between them by property name must map this one by hand.
     */
    private String zipcode;
    private String mobile;
    private String tel;
    /**
     * isdefault and employees are booleans here but Strings in the request classes, so copying
     * from a request needs an explicit parse; unset, they read false.
     */
    private boolean isdefault;
    private boolean employees;

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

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

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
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

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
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

    /**
     * The getter is named isIsdefault, following the JavaBeans is-prefix for a boolean field, so
     * bean tools see a property called isdefault.
     */
    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    /**
     * JavaBeans tools expose this getter as a property named employees, which differs from the
     * isEmployees field name used in AddNewAddressRequest.
     */
    public boolean isEmployees() {
        return employees;
    }

    public void setEmployees(boolean employees) {
        this.employees = employees;
    }

}
