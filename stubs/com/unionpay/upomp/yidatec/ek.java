// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// loads a picture that ships with the plug-in; the stand-in ships none, so there is no picture.
package com.unionpay.upomp.yidatec;

import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class ek {

    public static Drawable b(String path) {
        InputStream in = ek.class.getResourceAsStream(path);
        return in == null ? null : Drawable.createFromStream(in, path);
    }
}
