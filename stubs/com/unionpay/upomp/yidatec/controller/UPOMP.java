// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's answer to the last payment. No payment is ever made here, so the answer is
// always "not paid" (a response code other than the success code 0000).
package com.unionpay.upomp.yidatec.controller;

public class UPOMP {

    public static String getPayResult() {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<upomp application=\"UpPay.Rsp\"><respCode>9999</respCode>"
                + "<respDesc>UnionPay is not available</respDesc></upomp>";
    }
}
