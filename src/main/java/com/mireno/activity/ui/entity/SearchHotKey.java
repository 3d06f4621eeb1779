/*
 * Holds one search hot-key entry: ad title, URL and link strings, two text-and-search-word pairs,
 * and int red and sort values. Every accessor stores or returns its value unchanged, and defaults
 * are only null and 0.
 */
package com.mireno.activity.ui.entity;

public class SearchHotKey {

    private String adTitle;
    private String adUrl;
    private String adLink;
    private String textContent;
    private String searchWord;
    /**
     * The second text and search word are independent of the first pair; either pair may be set
     * without the other.
     */
    private String textContent2;
    private String searchWord2;
    /**
     * An int rather than a boolean, so callers compare its numeric value; nothing here restricts
     * it to 0 or 1.
     */
    private int red;
    /**
     * Only carried; any ordering of entries by this value happens in the code that reads them.
     */
    private int sort;

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdLink() {
        return adLink;
    }

    public void setAdLink(String adLink) {
        this.adLink = adLink;
    }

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

    public String getTextContent2() {
        return textContent2;
    }

    public void setTextContent2(String textContent2) {
        this.textContent2 = textContent2;
    }

    public String getSearchWord2() {
        return searchWord2;
    }

    public void setSearchWord2(String searchWord2) {
        this.searchWord2 = searchWord2;
    }

    public int getRed() {
        return red;
    }

    public void setRed(int red) {
        this.red = red;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
