/*
 * Holds a user's account amounts and an int status through plain accessors, all 0 until set.
 */
package com.mireno.activity.ui.entity;

public class UserAccountBean {

    /**
     * The three amounts are independent doubles; no setter checks that totalMoney equals useMoney
     * plus frozenMoney or that any is non-negative.
     */
    private double totalMoney;
    private double useMoney;
    private double frozenMoney;
    private int userStatus;

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public double getFrozenMoney() {
        return frozenMoney;
    }

    public void setFrozenMoney(double frozenMoney) {
        this.frozenMoney = frozenMoney;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }
}
