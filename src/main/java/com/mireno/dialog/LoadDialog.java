package com.mireno.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A small dialog with a progress wheel, shown while a request runs.
 */
public class LoadDialog extends Dialog {

    private LoadDialog(Activity context) {
        super(context);
        setCancelable(false);
        setContentView(new ProgressBar(context));
    }

    public static LoadDialog createDialog(Activity context) {
        return new LoadDialog(context);
    }
}
