// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a new session reached a screen: its open dialogs close.
package com.unionpay.upomp.yidatec;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class av implements Runnable {

    private final ActivityController controller;

    public av(ActivityController controller, aK session) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.dismissDialogs();
    }
}
