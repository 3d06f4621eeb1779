/*
 * Carries a product's description data: attributes in a map keyed by Integer, a size table string
 * and image lists grouped in ImagesBean. AttrBean pairs an attribute name with a list of untyped
 * values, and ImagesBean holds three lists whose entries each carry one image URL. All members are
 * plain properties, so order, presence and content come from whatever fills them.
 */
package com.mireno.activity.ui.entity;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Reply payload of product/getProductDescription (JSON keys = field names).
 */
public class DetailImageBean {
    /**
     * A LinkedHashMap, so iteration follows insertion order rather than key order: keys 3, 1, 2
     * added in that order come back as 3, 1, 2.
     */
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
        /**
         * List<Object> leaves the element types open, so a caller must check or cast each value
         * before using it.
         */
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
        /**
         * The three lists _$8, _$2 and _$4 hold separate element types of identical shape, one
         * imageUrl each; all three are null until set.
         */
        private List<_$8Bean> _$8;

        public List<_$8Bean> get_$8() {
            return _$8;
        }

        public void set_$8(List<_$8Bean> _$8) {
            this._$8 = _$8;
        }

        private List<_$2Bean> _$2;

        public List<_$2Bean> get_$2() {
            return _$2;
        }

        public void set_$2(List<_$2Bean> _$2) {
            this._$2 = _$2;
        }

        private List<_$4Bean> _$4;

        public List<_$4Bean> get_$4() {
            return _$4;
        }

        public void set_$4(List<_$4Bean> _$4) {
            this._$4 = _$4;
        }

        /**
         * Identical in shape to _$2Bean and _$4Bean, yet a distinct type, so a list of one cannot
         * be assigned where a list of another is expected.
         */
        public static class _$8Bean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class _$2Bean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }

        public static class _$4Bean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
