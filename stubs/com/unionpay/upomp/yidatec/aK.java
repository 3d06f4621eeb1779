// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// a session handed to a plug-in screen.
package com.unionpay.upomp.yidatec;

public class aK {
}
