// Stand-in for TurboDex (com.lody:turbodex, not served by any registry): a dex-loading speed-up
// that has nothing to do on the JVM, so enabling it does nothing.
package com.lody.turbodex;

public class TurboDex {

    public static boolean enableTurboDex() {
        return false;
    }
}
