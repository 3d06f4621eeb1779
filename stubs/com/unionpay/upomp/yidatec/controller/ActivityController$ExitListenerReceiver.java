// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the receiver by which the plug-in tells its open screens to close (the app's ActivityController
// names it by its compiled name): it finishes the screen it was made for.
package com.unionpay.upomp.yidatec.controller;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ActivityController$ExitListenerReceiver extends BroadcastReceiver {

    private final Activity activity;

    public ActivityController$ExitListenerReceiver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
