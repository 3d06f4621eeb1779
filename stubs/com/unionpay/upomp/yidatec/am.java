// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a tap on item 3 of the navigation bar selects it.
package com.unionpay.upomp.yidatec;

import android.view.View;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class am implements View.OnClickListener {

    private final ActivityController controller;

    public am(ActivityController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        ActivityController.selectedTab = 3;
        controller.onStart();
    }
}
