/*
 * Models a material source detail: media entries, head and cover images, creator and creation
 * text, name, description, tags, a like summary, an isLike flag and linked products. The nested
 * MediaListBean, SourceLikeInfoBean and ProductListBean classes give the shapes that the top-level
 * fields point to, so the JSON nesting must match these class boundaries. All values are plain
 * mutable fields with no logic, and lists and nested objects stay null until set.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of display/getMallMaterialSourceDetail (JSON keys = field names).
 */
public class MaterialSourceDetailBean {
    /**
     * Each element is a MediaListBean wrapping one mediaUrl, so this list mirrors an array of
     * objects rather than an array of plain strings.
     */
    private List<MaterialSourceDetailBean.MediaListBean> mediaList;
    private String headImage;
    private String sourceCoverImage;
    private String createUser;
    /**
     * Held as text, not as a date type, so any sorting or formatting must parse it first.
     */
    private String createDate;
    private String sourceName;
    private String sourceDesc;
    /**
     * Unlike mediaList, this is a list of plain strings, so it maps to a JSON array of string
     * values.
     */
    private List<String> tagList;
    /**
     * A single nested object, not a list. It is null until set, so callers must check it before
     * reading total or headImages.
     */
    private MaterialSourceDetailBean.SourceLikeInfoBean sourceLikeInfo;
    /**
     * A primitive boolean, so an unset value reads as false. The getter is named isIsLike, while
     * the field name, and so the JSON key, stays isLike.
     */
    private boolean isLike;
    private List<MaterialSourceDetailBean.ProductListBean> productList;

    public List<MaterialSourceDetailBean.MediaListBean> getMediaList() {
        return mediaList;
    }

    public void setMediaList(List<MaterialSourceDetailBean.MediaListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getSourceCoverImage() {
        return sourceCoverImage;
    }

    public void setSourceCoverImage(String sourceCoverImage) {
        this.sourceCoverImage = sourceCoverImage;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public String getSourceDesc() {
        return sourceDesc;
    }

    public void setSourceDesc(String sourceDesc) {
        this.sourceDesc = sourceDesc;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public MaterialSourceDetailBean.SourceLikeInfoBean getSourceLikeInfo() {
        return sourceLikeInfo;
    }

    public void setSourceLikeInfo(MaterialSourceDetailBean.SourceLikeInfoBean sourceLikeInfo) {
        this.sourceLikeInfo = sourceLikeInfo;
    }

    public boolean isIsLike() {
        return isLike;
    }

    public void setIsLike(boolean isLike) {
        this.isLike = isLike;
    }

    public List<MaterialSourceDetailBean.ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<MaterialSourceDetailBean.ProductListBean> productList) {
        this.productList = productList;
    }

    public static class MediaListBean {
        private String mediaUrl;

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }
    }

    public static class ProductListBean {
        private String productUrl;
        /**
         * Price and commission are strings, so callers parse them before any arithmetic. Stock, by
         * contrast, is an int.
         */
        private String specPrice;
        private String productId;
        private int stock;
        private String brandName;
        private String productName;
        private String commission;

        public String getProductUrl() {
            return productUrl;
        }

        public void setProductUrl(String productUrl) {
            this.productUrl = productUrl;
        }

        public String getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(String specPrice) {
            this.specPrice = specPrice;
        }

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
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

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }

    public static class SourceLikeInfoBean {
        /**
         * Total is a count kept apart from headImages, and nothing here requires it to equal the
         * list's size. For example, a total of 120 with 3 head images is representable.
         */
        private int total;
        private List<String> headImages;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<String> getHeadImages() {
            return headImages;
        }

        public void setHeadImages(List<String> headImages) {
            this.headImages = headImages;
        }
    }
}
