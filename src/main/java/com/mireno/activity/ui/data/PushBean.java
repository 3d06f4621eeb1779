/*
 * Push message payload whose only content kept here is the nested extra object with its url.
 */
package com.mireno.activity.ui.data;

/**
 * Written from its callers; JSON keys = field names.
 */
public class PushBean {
    private ExtraBean extra;

    public ExtraBean getExtra() {
        return extra;
    }

    public void setExtra(ExtraBean extra) {
        this.extra = extra;
    }

    /**
     * Nested object read from the "extra" key, holding only a url string.
     */
    public static class ExtraBean {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
