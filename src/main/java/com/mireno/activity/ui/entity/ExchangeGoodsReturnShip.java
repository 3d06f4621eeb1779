/*
 * Pairs a shipping name with a shipping code. Both strings are kept exactly as given with no
 * checks, so either may be null.
 */
package com.mireno.activity.ui.entity;

/**
 * Written from its callers; JSON keys = field names.
 */
public class ExchangeGoodsReturnShip {
    private String shipName;
    private String shipCode;

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipCode() {
        return shipCode;
    }

    public void setShipCode(String shipCode) {
        this.shipCode = shipCode;
    }
}
