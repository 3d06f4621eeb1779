// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the handler the plug-in's screens post to, on the main thread.
package com.unionpay.upomp.yidatec;

import android.os.Handler;
import android.os.Looper;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class af extends Handler {

    public af(ActivityController controller) {
        super(Looper.getMainLooper());
    }
}
