/*
 * Describes one change to a user's points: an id, a gain type, overdue and reward data, a
 * description and the pay-point amount. Every value is a String held behind plain getters and
 * setters, with no parsing or checks.
 */
package com.mireno.model;

public class UserPointInfo
{
	private String id;
	private String gainType;
	private String overdueData;
	private String rewardData;
	private String changeDesc;
	
	/**
	 * The amount is kept as text, so callers must parse it before doing any arithmetic.
	 */
	private String payPoint;
	
	public String getPayPoint() {
		return payPoint;
	}
	public void setPayPoint(String payPoint) {
		this.payPoint = payPoint;
	}
	public String getChangeDesc() {
		return changeDesc;
	}
	public void setChangeDesc(String changeDesc) {
		this.changeDesc = changeDesc;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGainType() {
		return gainType;
	}
	public void setGainType(String gainType) {
		this.gainType = gainType;
	}
	public String getOverdueData() {
		return overdueData;
	}
	public void setOverdueData(String overdueData) {
		this.overdueData = overdueData;
	}
	public String getRewardData() {
		return rewardData;
	}
	public void setRewardData(String rewardData) {
		this.rewardData = rewardData;
	}
	
	
	

}
