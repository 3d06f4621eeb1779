/*
 * Serializable holder for one timed-sale window: start, end and current time each appear twice, as
 * a long and as a String, next to a status code with its message, two stock counts and a price.
 * Every member is a plain getter or setter, so nothing here derives one form of a time from the
 * other or checks that start comes before end. Whoever fills the bean must set both forms of each
 * time and keep them consistent.
 */
package com.talnetra.bg.bean.second;

import java.io.Serializable;

/**
 * 秒杀时间
 */
public class SecondProductTimeBean implements Serializable {


	private static final long serialVersionUID = -6555258425795153692L;
	
	/**秒杀开始时间*/
	private long startTimeLong;
	/**秒杀截止时间*/
	private long endTimeLong;
	/**系统当前时间*/
	private long newTimeLong;
	/**秒杀开始时间*/
	private String startTimeStr;	
	/**秒杀截止时间*/
	private String endTimeStr;
	/**系统当前时间*/
	private String newTimeStr;
	/**秒杀状态:0未开始，-1未开始，系统将获取开始时间秒杀id和结束时间的秒杀id。1为结束时间，2为秒杀活动结束*/
	private int secodeStatus = 0;//-1和1的区别为设置-1为按钮之前设置为不可上，1为可点击
	/**秒杀状态提示文字*/
	private String secodeStatusMsg;
	/**秒杀剩余库存数*/
	private int secondScock = 0;
	/**秒杀最大剩余数量*/
	private int secondScockLastScock = 0;
	/**秒杀价格 商详用到*/
	private double secondPrice = 0;
	
	/**
	 * The long times are stored exactly as given and no unit is fixed here, so compare them only
	 * with values from the same source.
	 */
	public long getStartTimeLong() {
		return startTimeLong;
	}

	public void setStartTimeLong(long startTimeLong) {
		this.startTimeLong = startTimeLong;
	}

	public long getEndTimeLong() {
		return endTimeLong;
	}

	public void setEndTimeLong(long endTimeLong) {
		this.endTimeLong = endTimeLong;
	}

	public long getNewTimeLong() {
		return newTimeLong;
	}

	public void setNewTimeLong(long newTimeLong) {
		this.newTimeLong = newTimeLong;
	}

	public String getStartTimeStr() {
		return startTimeStr;
	}

	public void setStartTimeStr(String startTimeStr) {
		this.startTimeStr = startTimeStr;
	}

	public String getEndTimeStr() {
		return endTimeStr;
	}

	public void setEndTimeStr(String endTimeStr) {
		this.endTimeStr = endTimeStr;
	}

	public String getNewTimeStr() {
		return newTimeStr;
	}

	public void setNewTimeStr(String newTimeStr) {
		this.newTimeStr = newTimeStr;
	}

	/**
	 * Starts at 0 unless setSecodeStatus is called; the setter accepts any int, with no check
	 * against the codes listed on the field.
	 */
	public int getSecodeStatus() {
		return secodeStatus;
	}

	public void setSecodeStatus(int secodeStatus) {
		this.secodeStatus = secodeStatus;
	}

	public String getSecodeStatusMsg() {
		return secodeStatusMsg;
	}

	public void setSecodeStatusMsg(String secodeStatusMsg) {
		this.secodeStatusMsg = secodeStatusMsg;
	}

	/**
	 * Both stock counts default to 0 and their setters accept any int, including negatives;
	 * neither setter relates one count to the other.
	 */
	public int getSecondScock() {
		return secondScock;
	}

	public void setSecondScock(int secondScock) {
		this.secondScock = secondScock;
	}

	public int getSecondScockLastScock() {
		return secondScockLastScock;
	}

	public void setSecondScockLastScock(int secondScockLastScock) {
		this.secondScockLastScock = secondScockLastScock;
	}

	public double getSecondPrice() {
		return secondPrice;
	}

	public void setSecondPrice(double secondPrice) {
		this.secondPrice = secondPrice;
	}

	@Override
	public String toString() {
		// Lists every field, with secondPrice placed after secodeStatus rather than in declaration
		// order.
		return "SecondProductTimeBean [startTimeLong=" + startTimeLong
				+ ", endTimeLong=" + endTimeLong + ", newTimeLong="
				+ newTimeLong + ", startTimeStr=" + startTimeStr
				+ ", endTimeStr=" + endTimeStr + ", newTimeStr=" + newTimeStr
				+ ", secodeStatus=" + secodeStatus + ", secondPrice="
				+ secondPrice + ", secodeStatusMsg=" + secodeStatusMsg
				+ ", secondScock=" + secondScock + ", secondScockLastScock="
				+ secondScockLastScock + "]";
	}
	
	
}
