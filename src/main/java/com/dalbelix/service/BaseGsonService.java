package com.dalbelix.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dalbelix.core.volley.BaseErrorListener;
import com.dalbelix.core.volley.GsonRequest;
import com.dalbelix.core.volley.RequestManager;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.core.volley.VolleyErrorHelper;

import java.util.Map;

/**
 * Sends the requests of one screen through the app's Volley queue and reports each reply to the
 * caller's Handler: what SUCCESS (17) with the parsed reply, WARN (18) with a text when the
 * reply does not parse, RELOGIN (21) when the server answers 401, ERROR (0) with a text
 * otherwise.
 */
public class BaseGsonService {

    private final Context mContext;
    private final Object mTag;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public BaseGsonService(Context context, Object tag) {
        mContext = context;
        mTag = tag;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * @param method     Volley method (0 GET, 1 POST)
     * @param shouldCache whether Volley may answer from its HTTP cache
     * @param delayTime  milliseconds to wait before the request is queued
     */
    public <T> void addRequestToQueue(final Handler handler, int method, String url, Map<String, String> params,
            Map<String, String> headers, Class<T> clazz, boolean shouldCache, long delayTime) {
        final BaseErrorListener errorListener = new BaseErrorListener(mContext, handler, ResponseCode.ERROR);
        final GsonRequest<T> request = new GsonRequest<T>(method, url, clazz, new Response.Listener<T>() {
            @Override
            public void onResponse(T response) {
                send(handler, ResponseCode.SUCCESS, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (error instanceof ParseError) {
                    send(handler, ResponseCode.WARN, "数据解析出错");
                } else if (error instanceof AuthFailureError) {
                    send(handler, ResponseCode.RELOGIN, VolleyErrorHelper.getMessage(error, mContext));
                } else {
                    errorListener.onErrorResponse(error);
                }
            }
        }, params, headers);
        request.setShouldCache(shouldCache);
        request.setTag(mTag);
        final RequestQueue queue = RequestManager.getRequestQueue(mContext);
        if (delayTime > 0) {
            mMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    queue.add(request);
                }
            }, delayTime);
        } else {
            queue.add(request);
        }
    }

    /** Cancels this service's requests that have not been answered yet. */
    public void cancelAll() {
        mMainHandler.removeCallbacksAndMessages(null);
        RequestManager.getRequestQueue(mContext).cancelAll(mTag);
    }

    private static void send(Handler handler, int what, Object obj) {
        if (handler == null) {
            return;
        }
        Message msg = handler.obtainMessage(what, obj);
        handler.sendMessage(msg);
    }
}
