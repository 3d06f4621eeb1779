/*
 * Wraps a single result list of HorseBean items; the list is null until set.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

public class MarqueeBean {
    private List<HorseBean> result;

    public List<HorseBean> getResult() {
        return result;
    }

    public void setResult(List<HorseBean> result) {
        this.result = result;
    }
}
