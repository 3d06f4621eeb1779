// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's waiting dialog.
package com.unionpay.upomp.yidatec;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class fV extends ProgressDialog {

    public fV(Context context, boolean cancelable, DialogInterface.OnCancelListener listener) {
        super(context);
        setCancelable(cancelable);
        setOnCancelListener(listener);
    }
}
