package com.dalbelix.core.volley;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley request queue of the process.
 */
public class RequestManager {

    private static RequestQueue mRequestQueue;

    private RequestManager() {
    }

    public static synchronized RequestQueue initRequestQueue(Context context) {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return mRequestQueue;
    }

    /** The queue, made on first use when the Application has not made it yet. */
    public static RequestQueue getRequestQueue(Context context) {
        return initRequestQueue(context);
    }
}
