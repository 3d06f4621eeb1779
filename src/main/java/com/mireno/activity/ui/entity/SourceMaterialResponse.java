/*
 * Maps one page of source-material results: an outer bean with the result list and a total record
 * count, and each result holding media, tags and products in nested static classes. Data goes one
 * way, from parsed JSON into these fields and out through getters; no method computes, checks or
 * copies anything. The nested classes are static, so each can be built on its own without an outer
 * instance.
 */
package com.mireno.activity.ui.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reply payload of display/getMallSourceMaterialListByPage (JSON keys = field names).
 */
public class SourceMaterialResponse {
    /**
     * Null, not empty, when the reply leaves the key out, so code that loops over it must check
     * first.
     */
    private List<SourceMaterialResponse.SourceMaterialResultsBean> results;
    /**
     * An int count held apart from results, so it can differ from results.size(). It is 0 when
     * absent.
     */
    private int totalRecord;

    public List<SourceMaterialResponse.SourceMaterialResultsBean> getResults() {
        return results;
    }

    public void setResults(List<SourceMaterialResponse.SourceMaterialResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    /**
     * One material entry. Its lists stay null until set, and its ints default to 0.
     */
    public static class SourceMaterialResultsBean {
        private List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> mediaList;
        /**
         * Kept as a raw int code, and nothing in this class interprets its values.
         */
        private int sourceContentType;
        private int sourceId;
        private String sourceMark;
        private String sourceDesc;
        private String sourceName;
        private int viewCount;
        /**
         * Declared as ArrayList rather than List, unlike the other list fields, so the setter
         * accepts only an ArrayList and callers get ArrayList methods without casting.
         */
        private ArrayList<String> tagList;
        private List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> productList;

        /**
         * Returns the held list itself, not a copy, so edits by a caller change this bean.
         */
        public List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<SourceMaterialResponse.SourceMaterialResultsBean.MediaListBean> mediaList) {
            this.mediaList = mediaList;
        }

        public int getSourceContentType() {
            return sourceContentType;
        }

        public void setSourceContentType(int sourceContentType) {
            this.sourceContentType = sourceContentType;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceMark() {
            return sourceMark;
        }

        public void setSourceMark(String sourceMark) {
            this.sourceMark = sourceMark;
        }

        public String getSourceDesc() {
            return sourceDesc;
        }

        public void setSourceDesc(String sourceDesc) {
            this.sourceDesc = sourceDesc;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public ArrayList<String> getTagList() {
            return tagList;
        }

        public void setTagList(ArrayList<String> tagList) {
            this.tagList = tagList;
        }

        public List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<SourceMaterialResponse.SourceMaterialResultsBean.ProductListBean> productList) {
            this.productList = productList;
        }

        /**
         * Wraps a single media URL string for each entry of mediaList.
         */
        public static class MediaListBean {
            private String mediaUrl;

            public String getMediaUrl() {
                return mediaUrl;
            }

            public void setMediaUrl(String mediaUrl) {
                this.mediaUrl = mediaUrl;
            }
        }

        /**
         * Every product field, including price, commission and stock, is a String. Callers must
         * parse these before doing arithmetic and may meet non-numeric or null text.
         */
        public static class ProductListBean {
            /**
             * The product id is kept as text here, while sourceId above is an int.
             */
            private String productId;
            private String productUrl;
            private String specPrice;
            private String brandName;
            private String productName;
            private String commission;
            private String stock;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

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

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }
}
