/*
 * Reply of the freight-template address list. It holds a user address summary and a carrier info
 * object with a pid, each a nested static class mapped from the JSON object of the same key.
 */
package com.mireno.activity.ui.entity;

/**
 * Reply payload of userAddress/freightTemplate/getAddressList (JSON keys = field names).
 */
public class AddressListBean {
    /**
     * Either nested object is left null when the reply omits its key, so check it before reading
     * its fields.
     */
    private AddressListBean.UserAddressVoBean userAddressVo;
    private AddressListBean.BgProdCarriInfoBean bgProdCarriInfo;

    public AddressListBean.UserAddressVoBean getUserAddressVo() {
        return userAddressVo;
    }

    public void setUserAddressVo(AddressListBean.UserAddressVoBean userAddressVo) {
        this.userAddressVo = userAddressVo;
    }

    public AddressListBean.BgProdCarriInfoBean getBgProdCarriInfo() {
        return bgProdCarriInfo;
    }

    public void setBgProdCarriInfo(AddressListBean.BgProdCarriInfoBean bgProdCarriInfo) {
        this.bgProdCarriInfo = bgProdCarriInfo;
    }

    /**
     * Only the pid of the carrier info is kept from the reply.
     */
    public static class BgProdCarriInfoBean {
        private String pid;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }
    }

    /**
     * Address parts with the default flag, for display; unlike AddressBean it has no id, contact,
     * fee or region codes.
     */
    public static class UserAddressVoBean {
        /**
         * The getter is named isIsdefault so the field and JSON key stay isdefault.
         */
        private boolean isdefault;
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public boolean isIsdefault() {
            return isdefault;
        }

        public void setIsdefault(boolean isdefault) {
            this.isdefault = isdefault;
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
    }
}
