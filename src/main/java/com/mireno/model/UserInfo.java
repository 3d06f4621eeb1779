/*
 * Holds the user's account data as String values and ints. Because it extends BaseInfo, a login or
 * profile reply's rsc and msg travel in the same object.
 */
package com.mireno.model;

/** The logged-in user as the O screens keep it (CacheData saves it in the prefs "userInfo"). */
public class UserInfo extends BaseInfo {
	private String userId;
	private String userName;
	private String password;
	private String email;
	private String mobile;
	private String bindMobile;
	private String birthday;
	private String lastLogin;
	private String levelNote;
	private String userLevel;
	/**
	 * userType is an int and reads 0 when never set.
	 */
	private int userType;
	private String typeNote;
	/**
	 * rankPoints and userMoney are text; format userMoney with ActivityUtil.getStringPrice(String)
	 * to get two decimals.
	 */
	private String rankPoints;
	private String userMoney;
	/**
	 * These four counters are public with no accessors, so callers read and write them directly,
	 * and they read 0 until set.
	 */
	public int availableCard;
	public int availablePackage;
	public int commentCount;
	public int messageCount;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getBindMobile() {
		return bindMobile;
	}

	public void setBindMobile(String bindMobile) {
		this.bindMobile = bindMobile;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getLastLogin() {
		return lastLogin;
	}

	public void setLastLogin(String lastLogin) {
		this.lastLogin = lastLogin;
	}

	public String getLevelNote() {
		return levelNote;
	}

	public void setLevelNote(String levelNote) {
		this.levelNote = levelNote;
	}

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}

	public String getTypeNote() {
		return typeNote;
	}

	public void setTypeNote(String typeNote) {
		this.typeNote = typeNote;
	}

	public String getRankPoints() {
		return rankPoints;
	}

	public void setRankPoints(String rankPoints) {
		this.rankPoints = rankPoints;
	}

	public String getUserMoney() {
		return userMoney;
	}

	public void setUserMoney(String userMoney) {
		this.userMoney = userMoney;
	}
}
