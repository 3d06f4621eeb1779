/*
 * Holds the figures of one bargain offer for a product: activity and product ids, a price, stock
 * and count values, three time values and a status code. It does no computation. The accessors
 * store and return primitives, so unset fields read as 0.
 */
package com.mireno.activity.ui.entity;

public class ProductBargainInfoBean {

    /**
     * activityEndTime : 1562657231000
     * bargainActivityId : 72
     * bargainPrice : 200.0
     * bargainProductId : 29173
     * bargainStock : 99
     * count : 2
     * currentTime : 1562392222694
     * endTime : 1564026535000
     * status : 1
     * totalCount : 200
     */

    private long activityEndTime;
    private int bargainActivityId;
    /**
     * A double, so the sample 200.0 is exact, but fractional prices carry binary rounding and need
     * explicit formatting for display.
     */
    private double bargainPrice;
    private int bargainProductId;
    private int bargainStock;
    private int count;
    /**
     * currentTime, endTime and activityEndTime are long because their sample values, such as
     * 1564026535000, are far above the int maximum of 2147483647; storing them in an int would
     * overflow.
     */
    private long currentTime;
    private long endTime;
    /**
     * A bare int code; this class defines no constants for its values.
     */
    private int status;
    private int totalCount;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getBargainStock() {
        return bargainStock;
    }

    public void setBargainStock(int bargainStock) {
        this.bargainStock = bargainStock;
    }

    public double getBargainPrice() {
        return bargainPrice;
    }

    public void setBargainPrice(double bargainPrice) {
        this.bargainPrice = bargainPrice;
    }

    public int getBargainProductId() {
        return bargainProductId;
    }

    public void setBargainProductId(int bargainProductId) {
        this.bargainProductId = bargainProductId;
    }

    public int getBargainActivityId() {
        return bargainActivityId;
    }

    public void setBargainActivityId(int bargainActivityId) {
        this.bargainActivityId = bargainActivityId;
    }

    public long getActivityEndTime() {
        return activityEndTime;
    }

    public void setActivityEndTime(long activityEndTime) {
        this.activityEndTime = activityEndTime;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }
}
