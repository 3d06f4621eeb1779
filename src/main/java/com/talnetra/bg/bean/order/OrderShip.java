/*
 * Describes one shipment of an order as one serializable record: the shipping_name and invoiceNo
 * strings, a delivery address split into provinceN, cityN, districtN and address, the goods in the
 * shipment and a list of TrackInfo entries. Each accessor stores or returns its field directly,
 * with no checks. Both lists are kept by reference.
 */
package com.talnetra.bg.bean.order;

import com.mireno.model.TrackInfo;
import java.io.Serializable;
import java.util.List;

public class OrderShip implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * The underscore is part of the accessor names getShipping_name and setShipping_name, so bean
     * introspection reports the property as shipping_name, unlike its camelCase neighbours.
     * Renaming the accessors changes that property name.
     */
    private String shipping_name;
    private String invoiceNo;
    private String provinceN;
    private String cityN;
    private String districtN;
    private String address;
    private List<OrderGoodsInfo> goods;
    /**
     * TrackInfo comes from the com.mireno.model package. Java serialization of this bean needs its
     * elements to be serializable.
     */
    private List<TrackInfo> shipDetail;

    public String getShipping_name() {
        return shipping_name;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getProvinceN() {
        return provinceN;
    }

    public void setProvinceN(String provinceN) {
        this.provinceN = provinceN;
    }

    public String getCityN() {
        return cityN;
    }

    public void setCityN(String cityN) {
        this.cityN = cityN;
    }

    public String getDistrictN() {
        return districtN;
    }

    public void setDistrictN(String districtN) {
        this.districtN = districtN;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public List<OrderGoodsInfo> getGoods() {
        return goods;
    }

    public void setGoods(List<OrderGoodsInfo> goods) {
        this.goods = goods;
    }

    public List<TrackInfo> getShipDetail() {
        return shipDetail;
    }

    public void setShipDetail(List<TrackInfo> shipDetail) {
        this.shipDetail = shipDetail;
    }

}
