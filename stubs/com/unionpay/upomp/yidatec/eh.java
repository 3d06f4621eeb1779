// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's texts.
package com.unionpay.upomp.yidatec;

public class eh {
    public static final String a = "支付";
    public static final String b = "银行卡";
    public static final String c = "账户";
    public static final String s = "帮助";
    public static final String M = "取消";
    public static final String S = "确定";
    public static final String Z = "rejected";
    public static final String aU = "确定";
    public static final String bQ = "退出支付";
    public static final String dx = "提示";
    public static final String dD = "支付出错";
    public static final String dy = "重试";
    public static final String dz = "取消";
}
