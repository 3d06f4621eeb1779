/*
 * Shows a message in a Dialog styled as a toast and dismisses it after a duration in milliseconds
 * through a Handler. makeText builds the dialog and sets the text and duration; show displays it
 * and posts the dismissal.
 */
package com.mireno.activity.view;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.widget.TextView;

import com.mireno.activity.R;

public class XToast {
    /**
     * Durations are milliseconds, used as the postDelayed delay in show.
     */
    public static final int LENGTH_LONG = 3000;
    public static final int LENGTH_SHORT = 1500;
    private Dialog dialog;
    private Context mContext;
    private int mDuration;
    private Handler mHandler;
    private TextView mTextView;

    public XToast(Context context) {
        // Failures are only printed, so the fields may stay null, and later calls then land in
        // their own catch blocks.
        try {
            this.mContext = context;
            this.mHandler = new Handler();
            this.dialog = new Dialog(this.mContext, R.style.XToastDialogStyle);
            this.dialog.setContentView(R.layout.xtoast_layout);
            this.mTextView = (TextView) this.dialog.findViewById(R.id.mbMessage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static XToast makeText(Context context, int resourceId, int duration) {
        String message;
        try {
            message = context.getResources().getString(resourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
            message = "";
        }
        return makeText(context, message, duration);
    }

    public static XToast makeText(Context context, CharSequence message, int duration) {
        XToast xToast = new XToast(context);
        try {
            xToast.mDuration = duration;
            xToast.mTextView.setText(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xToast;
    }

    public void show() {
        try {
            this.dialog.show();
            // The Handler was created on the constructing thread's Looper, so the dismissal runs
            // on that thread.
            this.mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    XToast.this.dialog.dismiss();
                }
            }, (long) this.mDuration);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
