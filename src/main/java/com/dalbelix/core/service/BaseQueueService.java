/*
 * Gives subclasses a shared Volley request queue, fetched from RequestManager with the given
 * context when the object is built.
 */
package com.dalbelix.core.service;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.dalbelix.core.volley.RequestManager;

public class BaseQueueService {
    protected RequestQueue mRequestQueue;

    public BaseQueueService(Context context) {
        mRequestQueue = RequestManager.getRequestQueue(context);
    }

}
