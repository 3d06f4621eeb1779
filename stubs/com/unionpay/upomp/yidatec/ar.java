// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a dialog button that leaves the payment: the session is cleared and the screen closes.
package com.unionpay.upomp.yidatec;

import android.content.DialogInterface;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class ar implements DialogInterface.OnClickListener {

    private final ActivityController controller;

    public ar(ActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.clearSession();
        controller.finish();
    }
}
