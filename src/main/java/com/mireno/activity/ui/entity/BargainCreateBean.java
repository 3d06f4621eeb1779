package com.mireno.activity.ui.entity;

/**
 * Reply payload of bargain/createBargainActivity (JSON keys = field names).
 */
public class BargainCreateBean {
    private int bargainActivityId;

    public int getBargainActivityId() {
        return bargainActivityId;
    }

    public void setBargainActivityId(int bargainActivityId) {
        this.bargainActivityId = bargainActivityId;
    }
}
