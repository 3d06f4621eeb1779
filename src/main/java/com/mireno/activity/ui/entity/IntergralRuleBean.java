/*
 * Holds a results list in which each ResultBean carries one content string. Callers go from
 * getResults to each entry's getContent to reach the text.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of help/queryArticleByArticleId (JSON keys = field names).
 */
public class IntergralRuleBean {
    /**
     * Null until assigned, so check it before iterating.
     */
    private List<IntergralRuleBean.ResultBean> results;

    public List<IntergralRuleBean.ResultBean> getResults() {
        return results;
    }

    public void setResults(List<IntergralRuleBean.ResultBean> results) {
        this.results = results;
    }

    public static class ResultBean {
        private String content;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class ResultsBean {
    }
}
