// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in session; its state e is never the rejected state eh.Z.
package com.unionpay.upomp.yidatec;

public class aP {
    public String e = "";
}
