// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a touch on item 2 of the navigation bar; it leaves the touch to the tap.
package com.unionpay.upomp.yidatec;

import android.view.MotionEvent;
import android.view.View;

import com.unionpay.upomp.yidatec.controller.ActivityController;

public class ai implements View.OnTouchListener {

    public ai(ActivityController controller) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
