// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// what a plug-in screen is told: a message of some type, and a new session.
package com.unionpay.upomp.yidatec;

public interface ax {
    void a(String message, String type);

    void a(aK session);
}
