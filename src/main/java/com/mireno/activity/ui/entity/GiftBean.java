/*
 * Describes a gift product with its image, brand, name and price strings, and the colours, sizes
 * and stock rows it comes in. ColorListBean and SizeListBean each carry a checked flag with a sale
 * attribute code and label, and SkuInfoBean ties one saleAttr1ValueCode and one saleAttr2ValueCode
 * to a stock count. The top-level check, colorCode and sizeCode fields sit beside these lists, and
 * nothing in the bean keeps them in step with the checked flags or with skuInfo, so a caller
 * changing a selection sets each one itself. No method computes anything.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Written from its callers; JSON keys = field names.
 */
public class GiftBean {
    private String imageUrl;
    private String brandName;
    private String goodsName;
    private List<ColorListBean> colorList;
    /**
     * Each SkuInfoBean row pairs a saleAttr1ValueCode with a saleAttr2ValueCode, the same-named
     * fields in ColorListBean and SizeListBean. Finding stock for a choice means scanning for the
     * row whose two codes both match: codes A and S match only a row holding A and S.
     */
    private List<SkuInfoBean> skuInfo;
    private List<SizeListBean> sizeList;
    /**
     * A top-level boolean that reads false until set, separate from the checked flags inside the
     * colour and size entries.
     */
    private boolean check;
    /**
     * sizeCode and colorCode are stored apart from the lists; nothing here verifies that they name
     * an entry in sizeList or colorList.
     */
    private String sizeCode;
    private String colorCode;
    private String productSysCode;
    /**
     * price and marketPrice are Strings, so comparing them needs parsing first.
     */
    private String price;
    private String marketPrice;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<ColorListBean> getColorList() {
        return colorList;
    }

    public void setColorList(List<ColorListBean> colorList) {
        this.colorList = colorList;
    }

    public List<SkuInfoBean> getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(List<SkuInfoBean> skuInfo) {
        this.skuInfo = skuInfo;
    }

    public List<SizeListBean> getSizeList() {
        return sizeList;
    }

    public void setSizeList(List<SizeListBean> sizeList) {
        this.sizeList = sizeList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getSizeCode() {
        return sizeCode;
    }

    public void setSizeCode(String sizeCode) {
        this.sizeCode = sizeCode;
    }

    public String getColorCode() {
        return colorCode;
    }

    public void setColorCode(String colorCode) {
        this.colorCode = colorCode;
    }

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public static class ColorListBean {
        /**
         * A per-entry selection flag; nothing clears the flags of the other entries, so more than
         * one can be true at once.
         */
        private boolean checked;
        private String saleAttr1ValueCode;
        private String imageUrl;
        private String saleAttr1Value;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSaleAttr1ValueCode() {
            return saleAttr1ValueCode;
        }

        public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
            this.saleAttr1ValueCode = saleAttr1ValueCode;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getSaleAttr1Value() {
            return saleAttr1Value;
        }

        public void setSaleAttr1Value(String saleAttr1Value) {
            this.saleAttr1Value = saleAttr1Value;
        }
    }

    public static class SizeListBean {
        private boolean checked;
        private String saleAttr2ValueCode;
        private String saleAttr2Value;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getSaleAttr2ValueCode() {
            return saleAttr2ValueCode;
        }

        public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
            this.saleAttr2ValueCode = saleAttr2ValueCode;
        }

        public String getSaleAttr2Value() {
            return saleAttr2Value;
        }

        public void setSaleAttr2Value(String saleAttr2Value) {
            this.saleAttr2Value = saleAttr2Value;
        }
    }

    public static class SkuInfoBean {
        private String saleAttr1ValueCode;
        private String saleAttr2ValueCode;
        /**
         * An int that reads 0 until set. A row with stockNum 0 is still present in skuInfo, so
         * availability comes from the number, not from whether the row exists.
         */
        private int stockNum;

        public String getSaleAttr1ValueCode() {
            return saleAttr1ValueCode;
        }

        public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
            this.saleAttr1ValueCode = saleAttr1ValueCode;
        }

        public String getSaleAttr2ValueCode() {
            return saleAttr2ValueCode;
        }

        public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
            this.saleAttr2ValueCode = saleAttr2ValueCode;
        }

        public int getStockNum() {
            return stockNum;
        }

        public void setStockNum(int stockNum) {
            this.stockNum = stockNum;
        }
    }
}
