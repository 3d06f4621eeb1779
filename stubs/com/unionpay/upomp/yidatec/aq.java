// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a dialog button that closes the error dialog.
package com.unionpay.upomp.yidatec;

import android.content.DialogInterface;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class aq implements DialogInterface.OnClickListener {

    public aq(ActivityController controller) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
