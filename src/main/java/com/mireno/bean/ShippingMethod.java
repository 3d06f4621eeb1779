/*
 * Wraps one shipping option with a checked flag so a selection list can mark the chosen option;
 * isCheckd starts false, and the accessors drop the field's m prefix.
 */
package com.mireno.bean;

import com.talnetra.bg.bean.order.SysShipping;

import java.io.Serializable;

public class ShippingMethod implements Serializable {
    private static final long serialVersionUID = 3803437349575264046L;
    private SysShipping mSysShipping;
    private boolean isCheckd;

    public SysShipping getSysShipping() {
        return mSysShipping;
    }

    public void setSysShipping(SysShipping mSysShipping) {
        this.mSysShipping = mSysShipping;
    }

    public boolean isCheckd() {
        return isCheckd;
    }

    public void setCheckd(boolean isCheckd) {
        this.isCheckd = isCheckd;
    }

}
