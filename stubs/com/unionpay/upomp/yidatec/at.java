// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a dialog button that gives up the payment and closes the screen.
package com.unionpay.upomp.yidatec;

import android.content.DialogInterface;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class at implements DialogInterface.OnClickListener {

    private final ActivityController controller;

    public at(ActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        controller.finish();
    }
}
