/*
 * Shows a confirm dialog with cancel and confirm buttons. Only confirm runs the callback; cancel
 * has no listener and just closes the dialog.
 */
package com.mireno.activity.view;

import android.app.AlertDialog;
import android.content.Context;

import com.mireno.activity.R;

/**
 * Asks before a published item is deleted; onSure runs on confirm.
 */
public class DeleteSourceDialog {

    public interface ICallBack {
        void onSure();
    }

    public static void show(Context context, ICallBack callBack) {
        new AlertDialog.Builder(context)
                .setMessage(R.string.delete_sure)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    // A null callback is allowed, and then confirm merely closes the dialog.
                    if (callBack != null) {
                        callBack.onSure();
                    }
                })
                .show();
    }
}
