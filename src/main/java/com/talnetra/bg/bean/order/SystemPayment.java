/*
 * Describes one payment method as one serializable record: payId, payCode, payName, an enabled
 * flag and a cash-on-delivery flag.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;

public class SystemPayment implements Serializable {
    private static final long serialVersionUID = 1L;
    private String payId;
    private String payCode;
    private String payName;
    /**
     * enabled is a boxed Boolean, so it can be null; unboxing it in a condition such as if
     * (getEnabled()) then throws NullPointerException.
     */
    private Boolean enabled;
    private boolean isCod;

    public String getPayId() {
        return payId;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Bean introspection reads isIsCod and setIsCod as a property named isCod, so changing these
     * accessor names changes the property name.
     */
    public boolean isIsCod() {
        return isCod;
    }

    public void setIsCod(boolean isCod) {
        this.isCod = isCod;
    }

}
