/*
 * Serializable holder for one points record, with a shop name, a type, an amount, a comment,
 * evidence, a status, a current value and two time strings, each behind a plain getter and setter
 * with no checks.
 */
package com.talnetra.bg.bean.cart;

import java.io.Serializable;

public class Points implements Serializable {
	
	/**
	 * Fixed so that serialized instances stay readable while the field layout stays the same.
	 */
	private static final long serialVersionUID = -50945984283237926L;

	/**
	 * Plain int, so a record whose id was never set reads as 0.
	 */
	private int nid;
	private String shopName;
	private String pointsType;
	/**
	 * Kept as text while nowPoints is a double, so any arithmetic that mixes the two needs a parse
	 * first.
	 */
	private String points;
	private String comment;
	private String doEvidence;
	private String doStatus;
	private double nowPoints;
	/**
	 * Both times are raw strings, and no format is parsed or checked here.
	 */
	private String overTime;
	private String addTime;
	
	public int getNid() {
		return nid;
	}
	public void setNid(int nid) {
		this.nid = nid;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
	public String getDoEvidence() {
		return doEvidence;
	}
	public void setDoEvidence(String doEvidence) {
		this.doEvidence = doEvidence;
	}
	public String getDoStatus() {
		return doStatus;
	}
	public void setDoStatus(String doStatus) {
		this.doStatus = doStatus;
	}
	public double getNowPoints() {
		return nowPoints;
	}
	public void setNowPoints(double nowPoints) {
		this.nowPoints = nowPoints;
	}
	public String getOverTime() {
		return overTime;
	}
	public void setOverTime(String overTime) {
		this.overTime = overTime;
	}
	public String getPoints() {
		return points;
	}
	public void setPoints(String points) {
		this.points = points;
	}
	public String getPointsType() {
		return pointsType;
	}
	public void setPointsType(String pointsType) {
		this.pointsType = pointsType;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	
}
