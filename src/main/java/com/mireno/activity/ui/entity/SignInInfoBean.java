/*
 * Holds the state of a daily sign-in feature: the day limit, total and consecutive sign-in counts,
 * a keyed map of sign-in values, the current date as text, award details, three tip strings and
 * points data. All accessors only store and return fields, with no date parsing or counting, so
 * every count is whatever the caller set.
 */
package com.mireno.activity.ui.entity;

import java.util.Map;

public class SignInInfoBean {
    private int maxDay;
    private int signCount;
    /**
     * The values are Integer objects, so looking up an absent key returns null, and assigning that
     * result to an int throws NullPointerException. Use containsKey or getOrDefault first. The map
     * itself is null until setSignMap runs.
     */
    private Map<String,Integer> signMap;
    /**
     * Kept as a string and never parsed here, so its format is fixed by whoever sets it.
     */
    private String currentTime;//当前日期

    private int continuousCount;//连续签到次数
    private int countDown;//连续签到倒计时
    /**
     * awardType and awardTypeStr are set separately, and nothing keeps the text in step with the
     * code.
     */
    private int awardType;
    private String awardTypeStr;
    private int awardNo;
    private String tips_str1;
    private String tips_str2;
    private String tips_str3;
    private int points;
    private String points_url;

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

    public Map<String, Integer> getSignMap() {
        return signMap;
    }

    public void setSignMap(Map<String, Integer> signMap) {
        this.signMap = signMap;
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

    public String getAwardTypeStr() {
        return awardTypeStr;
    }

    public void setAwardTypeStr(String awardTypeStr) {
        this.awardTypeStr = awardTypeStr;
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

    public String getTips_str2() {
        return tips_str2;
    }

    public void setTips_str2(String tips_str2) {
        this.tips_str2 = tips_str2;
    }

    public String getTips_str3() {
        return tips_str3;
    }

    public void setTips_str3(String tips_str3) {
        this.tips_str3 = tips_str3;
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
}
