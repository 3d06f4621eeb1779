package com.mireno.activity.ui.entity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reply payload of product/getProductDescription (JSON keys = field names).
 */
public class DetailImageBean {
    private LinkedHashMap<Integer, AttrBean> goodsAttrs;
    private String sizeTable;
    private DetailImageBean.ImagesBean images;

    public LinkedHashMap<Integer, AttrBean> getGoodsAttrs() {
        return goodsAttrs;
    }

    public void setGoodsAttrs(LinkedHashMap<Integer, AttrBean> goodsAttrs) {
        this.goodsAttrs = goodsAttrs;
    }

    public String getSizeTable() {
        return sizeTable;
    }

    public void setSizeTable(String sizeTable) {
        this.sizeTable = sizeTable;
    }

    public DetailImageBean.ImagesBean getImages() {
        return images;
    }

    public void setImages(DetailImageBean.ImagesBean images) {
        this.images = images;
    }

    public static class AttrBean {
        private String attrName;
        private List<Object> attrValue;

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public List<Object> getAttrValue() {
            return attrValue;
        }

        public void setAttrValue(List<Object> attrValue) {
            this.attrValue = attrValue;
        }
    }

    public static class ImagesBean {
    }
}
