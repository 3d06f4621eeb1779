/*
 * Lets a view's click through at most once per second: the first click turns a flag off, runs the
 * subclass callback, and schedules a handler message that turns the flag back on; clicks in
 * between are only logged.
 */
package com.mireno.listener;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.elrelio.core.util.XLog;

/**
 * 防止控件短时间内多次触发点击事件
 *
 */
public abstract class OnPreventMultipleClickListener implements View.OnClickListener {
    private static final String TAG = OnPreventMultipleClickListener.class.getSimpleName();// 调试用
    private static final Long INTERVAL = 1000L;// 间隔时间
    private boolean clickable = true;// 记录当前状态

    @Override
    public void onClick(View view) {
        if (clickable) {
            clickable = false;
            onClick(view, INTERVAL, mRecoverClickHandler);// 执行点击事件
            mRecoverClickHandler.sendEmptyMessageDelayed(0, INTERVAL);
        } else {
            XLog.v(TAG, "阻止短时间重复单击");
        }
    }

    public abstract void onClick(View view, long timeInterval, Handler handler);

    /**
     * <b>函数名称</b>：mRecoverClickHandler
     * <b>功能说明</b>：恢复点击事件
     */
    private Handler mRecoverClickHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message re-enables clicks, including one the subclass sends early through the
            // handler it was given.
            clickable = true;
        };
    };
}
