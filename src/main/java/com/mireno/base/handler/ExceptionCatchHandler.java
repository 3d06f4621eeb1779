package com.mireno.base.handler;

import android.os.Handler;
import android.os.Message;

import com.elrelio.core.util.XLog;

/**
 * A handler whose subclasses handle messages in processMessage; a failure there is logged instead
 * of ending the app.
 */
public abstract class ExceptionCatchHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
        try {
            processMessage(msg);
        } catch (Exception e) {
            XLog.e(ExceptionCatchHandler.class.getSimpleName(), "processMessage " + msg.what, e);
        }
    }

    public abstract void processMessage(Message msg);
}
