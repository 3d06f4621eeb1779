/*
 * Opens WebActivity with a title string resource and the login H5 address from Constant.
 */
package com.mireno.activity.util;

import com.mireno.activity.Constant;
import com.mireno.activity.R;
import com.mireno.activity.ui.activity.WebActivity;

public class ActivityUtil {

    public static void startLogin() {
        WebActivity.start(R.string.login_register, Constant.H5.LOGIN);
    }
}
