/*
 * Holds two int values, integral and support, each read and written directly by its own getter and
 * setter and 0 until set.
 */
package com.mireno.activity.ui.entity;

public class TradeSupportValue {

    private int integral;
    private int support;

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getSupport() {
        return support;
    }

    public void setSupport(int support) {
        this.support = support;
    }
}
