/*
 * Pairs one return-goods reason with a checked flag so a dialog list can track which reason is
 * selected; the flag starts false and changes only through setChecked.
 */
package com.mireno.bean;

import com.talnetra.bg.bean.order.ReturnGoodsReason;

import java.io.Serializable;

public class ReturnGoodsReasonForDialog implements Serializable {
    private static final long serialVersionUID = 8984350821660215411L;
    private ReturnGoodsReason returnGoodsReason;
    private boolean isChecked;

    public ReturnGoodsReason getReturnGoodsReason() {
        return returnGoodsReason;
    }

    public void setReturnGoodsReason(ReturnGoodsReason returnGoodsReason) {
        this.returnGoodsReason = returnGoodsReason;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
