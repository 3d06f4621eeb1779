// Stand-in for the UnionPay UPOMP payment plug-in (com.unionpay.upomp.yidatec, proprietary, not served by any registry):
// the plug-in's saved state: five strings and a flag, each with the key it is saved under.
package com.unionpay.upomp.yidatec;

public class aI {
    public static final String s = "upomp.s";
    public static final String o = "upomp.o";
    public static final String J = "upomp.J";
    public static final String m = "upomp.m";
    public static final String I = "upomp.I";

    private static String vs, vo, vJ, vm, vI;
    private static boolean flag;

    public static void e(String v) {
        vs = v;
    }

    public static String f() {
        return vs;
    }

    public static void c(String v) {
        vo = v;
    }

    public static String d() {
        return vo;
    }

    public static void d(String v) {
        vJ = v;
    }

    public static String e() {
        return vJ;
    }

    public static void a(String v) {
        vm = v;
    }

    public static String b() {
        return vm;
    }

    public static void b(String v) {
        vI = v;
    }

    public static String c() {
        return vI;
    }

    public static void a(boolean v) {
        flag = v;
    }

    public static boolean a() {
        return flag;
    }
}
