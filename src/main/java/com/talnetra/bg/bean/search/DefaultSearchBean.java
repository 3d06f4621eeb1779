/*
 * Holds three independent String values, textContent, searchWord and adTitle, each stored and
 * returned unchanged by plain accessors; nothing links them, so any one may be null while the
 * others are set.
 */
package com.talnetra.bg.bean.search;

import java.io.Serializable;

public class DefaultSearchBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String textContent;
    private String searchWord;
    private String adTitle;

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

}
