/*
 * One tracking entry holding text and a time string. It is Serializable without a
 * serialVersionUID, so its derived id changes when fields change, which breaks reading older
 * serialized copies.
 */
package com.mireno.activity.ui.entity;

import java.io.Serializable;

/**
 * Written from its callers; JSON keys = field names.
 */
public class TrackInfo implements Serializable {
    private String context;
    private String time;

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
