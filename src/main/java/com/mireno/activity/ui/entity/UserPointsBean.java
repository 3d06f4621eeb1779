/*
 * Holds one page of point records plus a total record count. Each ResultsBean is a single record
 * of comment, time, points and content.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of user/dalbelix/getUserPointsList (JSON keys = field names).
 */
public class UserPointsBean {
    private List<ResultsBean> results;
    private int totalRecord;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public static class ResultsBean {
        private String comment;
        /**
         * addTime stays text, so ordering records by it needs parsing first, for example into
         * milliseconds.
         */
        private String addTime;
        /**
         * points is a String, not a number, so it is displayed as received. Any sum needs
         * Integer.parseInt or similar first, which throws NumberFormatException on text such as an
         * empty string.
         */
        private String points;
        private String content;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getPoints() {
            return points;
        }

        public void setPoints(String points) {
            this.points = points;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
