/*
 * Holds the reply to one sign-in action: counts, award number and type, countdown, day limit, date
 * text, points, one tip string and a status code. It repeats several SignInInfoBean fields but has
 * no link to that class, so nothing copies values between them.
 */
package com.mireno.activity.ui.entity;

public class SignInResultBean {
    private int signCount;
    private int continuousCount;//连续签到次数
    private int awardNo;
    private int countDown;
    private int maxDay;

    private int awardType;
    private String currentTime;//当前日期

    private int points;
    /**
     * The accessors keep the underscore, as getPoints_url and setPoints_url, so the bean property
     * name is points_url.
     */
    private String points_url;
    private String tips_str1;
    /**
     * An int with no values defined here; the default 0 cannot be told apart from a status
     * explicitly set to 0.
     */
    private int status;

    public int getMaxDay() {
        return maxDay;
    }

    public void setMaxDay(int maxDay) {
        this.maxDay = maxDay;
    }

    public int getSignCount() {
        return signCount;
    }

    public void setSignCount(int signCount) {
        this.signCount = signCount;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public int getContinuousCount() {
        return continuousCount;
    }

    public void setContinuousCount(int continuousCount) {
        this.continuousCount = continuousCount;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getAwardType() {
        return awardType;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public int getAwardNo() {
        return awardNo;
    }

    public void setAwardNo(int awardNo) {
        this.awardNo = awardNo;
    }

    public String getTips_str1() {
        return tips_str1;
    }

    public void setTips_str1(String tips_str1) {
        this.tips_str1 = tips_str1;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getPoints_url() {
        return points_url;
    }

    public void setPoints_url(String points_url) {
        this.points_url = points_url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
