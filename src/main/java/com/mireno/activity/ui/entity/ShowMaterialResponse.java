/*
 * Holds a page of show material entries with a total record count. Each ShowResultsBean carries
 * its author and source data plus three lists, of product ids, media URLs and tag names, each item
 * wrapped in a one-field nested bean. Readers go from results to an entry and then into its lists.
 * Every list is returned by reference and is null when absent, so each level needs its own null
 * check.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of display/getShowMaterialListByPage (JSON keys = field names).
 */
public class ShowMaterialResponse {
    private List<ShowMaterialResponse.ShowResultsBean> results;
    /**
     * totalRecord is kept apart from results, so it can differ from results.size(); as a primitive
     * int it reads 0 when missing.
     */
    private int totalRecord;

    public List<ShowMaterialResponse.ShowResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ShowMaterialResponse.ShowResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class ShowResultsBean {
        private List<ShowMaterialResponse.ShowResultsBean.ProductListBean> productList;
        private String createUser;
        private String sourceName;
        /**
         * sourceContentType is an int with no range check here; it reads 0 when unset.
         */
        private int sourceContentType;
        private List<MediaListBean> mediaList;
        private List<ShowMaterialResponse.ShowResultsBean.TagListBean> tagList;
        private String headImage;
        /**
         * sourceId is an int while ProductListBean.productId is a String, so the two ids cannot be
         * compared directly.
         */
        private int sourceId;

        public List<ShowMaterialResponse.ShowResultsBean.ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ShowMaterialResponse.ShowResultsBean.ProductListBean> productList) {
            this.productList = productList;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getSourceName() {
            return sourceName;
        }

        public void setSourceName(String sourceName) {
            this.sourceName = sourceName;
        }

        public int getSourceContentType() {
            return sourceContentType;
        }

        public void setSourceContentType(int sourceContentType) {
            this.sourceContentType = sourceContentType;
        }

        public List<MediaListBean> getMediaList() {
            return mediaList;
        }

        public void setMediaList(List<MediaListBean> mediaList) {
            this.mediaList = mediaList;
        }

        public List<ShowMaterialResponse.ShowResultsBean.TagListBean> getTagList() {
            return tagList;
        }

        public void setTagList(List<ShowMaterialResponse.ShowResultsBean.TagListBean> tagList) {
            this.tagList = tagList;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
        }

        /**
         * Each product entry holds only its id, so productId is the only product value productList
         * provides.
         */
        public static class ProductListBean {
            private String productId;

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }
        }

        /**
         * Wraps a single tag name. A tag list of n entries gives n names, including null for any
         * entry that lacks one.
         */
        public static class TagListBean {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Wraps a single media URL string, which is not parsed or checked here.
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
    }
}
