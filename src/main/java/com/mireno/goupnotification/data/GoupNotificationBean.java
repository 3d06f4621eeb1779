package com.mireno.goupnotification.data;

/** A group-buy reminder kept in the local database: the deal (id, goodsSn, channel, title) and the time (ms) to remind at. */
public class GoupNotificationBean {
	private int id;
	private String title;
	private String goodsSn;
	private String channel;
	private long dtime;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getGoodsSn() {
		return goodsSn;
	}

	public void setGoodsSn(String goodsSn) {
		this.goodsSn = goodsSn;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public long getDtime() {
		return dtime;
	}

	public void setDtime(long dtime) {
		this.dtime = dtime;
	}
}
