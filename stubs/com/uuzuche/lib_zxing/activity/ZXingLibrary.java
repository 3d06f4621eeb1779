// Stand-in for the zxing scan library (cn.yipianfengye.android:zxing-library, com.uuzuche.lib_zxing, not served by any registry):
// set-up before the scan screen opens. The scan screen measures its own display, so there is
// nothing to prepare.
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {

    public static void initDisplayOpinion(Context context) {
    }
}
