/*
 * One autocomplete suggestion: the word and a count.
 */
package com.dalbelix.service.bean.goods.search;

import java.io.Serializable;

public class AutoCompleteKey implements Serializable {
    private static final long serialVersionUID = 1L;
    private String word;
    /**
     * Boxed, so a missing count is null, not 0.
     */
    private Integer count;

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

}
