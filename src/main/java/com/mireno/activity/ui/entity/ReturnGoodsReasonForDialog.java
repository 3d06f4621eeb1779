/*
 * Wraps a ReturnGoodsReason with a checked flag, so each reason in a list can carry its own
 * selection state. The reason is held by reference and the flag starts false.
 */
package com.mireno.activity.ui.entity;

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

    /**
     * The isChecked/setChecked pair exposes the property under the name checked to accessor-based
     * tools.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
