// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's payment screen. It takes no payment: it says so and closes, and UPOMP reports
// the order unpaid.
package com.unionpay.upomp.yidatec.transactionmanage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

public class SplashActivity extends Activity {

    /** Whether the plug-in starts afresh. */
    public static boolean a = true;
    /** The transaction in progress, if any. */
    public static Object c;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "银联支付不可用", Toast.LENGTH_SHORT).show();
        finish();
    }
}
