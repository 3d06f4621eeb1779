// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// shows a message the plug-in sent to a screen.
package com.unionpay.upomp.yidatec;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class au implements Runnable {

    private final ActivityController controller;
    private final String type;
    private final String message;

    public au(ActivityController controller, String type, String message) {
        this.controller = controller;
        this.type = type;
        this.message = message;
    }

    @Override
    public void run() {
        controller.showMessage(message, type);
    }
}
