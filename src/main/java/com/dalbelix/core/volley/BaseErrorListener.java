/*
 * Turns a Volley error into a readable message through VolleyErrorHelper and posts it to a
 * Handler, tagged with the what code chosen at construction.
 */
package com.dalbelix.core.volley;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrelio.core.util.StringUtils;

public class BaseErrorListener implements Response.ErrorListener {

    private Context mContext;
    private Handler mHandler;
    private int mWhat;

    public BaseErrorListener(Context context, Handler handler, int what) {
        mContext = context;
        mHandler = handler;
        mWhat = what;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Message msg = new Message();
        msg.what = mWhat;

        String strError = VolleyErrorHelper.getMessage(error, mContext);
        // The helper can return null for some 401/422 bodies, so a blank result is swapped for a
        // fixed connection-error text.
        if (StringUtils.isBlank(strError)) {
            strError = "服务器连接错误！";
        }
        msg.obj = strError;
        // With a null handler the message is built but dropped.
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

}
