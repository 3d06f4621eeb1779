// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's open connection, released by a().
package com.unionpay.upomp.yidatec;

public class aF {
    public static aF a;

    public void a() {
        a = null;
    }
}
