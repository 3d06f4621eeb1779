/*
 * Models one page of a material list: a totalRecord count plus the page's results. Each
 * ResultsBean describes a source through its sourceId, createUser, sourceName, sourceContentType,
 * media URL list, headImage, status and sourceMark. The count and the list are independent fields,
 * so any paging logic that compares loaded items with totalRecord relies on the reply filling both
 * consistently.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of display/getMineMaterialListByPage (JSON keys = field names).
 */
public class MineMaterialListByPageBean {
    /**
     * A count kept separately from results, not the size of that list. For example, if it reports
     * 45 while each page holds 10, five pages are needed and the last holds 5.
     */
    private int totalRecord;
    private List<MineMaterialListByPageBean.ResultsBean> results;

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public List<MineMaterialListByPageBean.ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<MineMaterialListByPageBean.ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        /**
         * An int here, while other classes in this package, such as Level1Classify, keep ids as
         * strings.
         */
        private int sourceId;
        private String createUser;
        private String sourceName;
        /**
         * An int code, like status below. This class attaches no meaning to its values.
         */
        private int sourceContentType;
        /**
         * Each element wraps one mediaUrl in a SourceUrlListBean, the same shape as MediaListBean
         * in MaterialSourceDetailBean, so the JSON holds an array of objects.
         */
        private List<SourceUrlListBean> sourceUrlList;
        private String headImage;
        private int status;
        private String sourceMark;

        public int getSourceId() {
            return sourceId;
        }

        public void setSourceId(int sourceId) {
            this.sourceId = sourceId;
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

        public List<SourceUrlListBean> getSourceUrlList() {
            return sourceUrlList;
        }

        public void setSourceUrlList(List<SourceUrlListBean> sourceUrlList) {
            this.sourceUrlList = sourceUrlList;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getSourceMark() {
            return sourceMark;
        }

        public void setSourceMark(String sourceMark) {
            this.sourceMark = sourceMark;
        }

        public static class SourceUrlListBean {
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
