/*
 * Help article list reply: results holds each article's title and content.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of help/getArticleList (JSON keys = field names).
 */
public class ArticleBean {
    /**
     * Left null when the reply has no results key, so check it before iterating.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * One article entry; content is kept as the raw string from the reply.
     */
    public static class ResultsBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
