/*
 * Holds a list of visited products with no paging fields. Each ListBean carries product, store and
 * code ids, an image URL, brand and product names, and a price.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of search/getVisitHistory (JSON keys = field names).
 */
public class VisitHistoryInfoBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * All three ids are Strings, so equality must use equals rather than ==, and no numeric
         * parsing happens here.
         */
        private String productId;
        private String storeId;
        private String productCode;
        private String imgUrl;
        private String brandName;
        private String productName;
        /**
         * salesPrice alone is a double, unlike the String prices of SourceMaterialResponse
         * products. A double cannot hold every decimal exactly, so 19.9 is stored as the nearest
         * binary value and should be formatted to two places for display.
         */
        private double salesPrice;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public double getSalesPrice() {
            return salesPrice;
        }

        public void setSalesPrice(double salesPrice) {
            this.salesPrice = salesPrice;
        }
    }
}
