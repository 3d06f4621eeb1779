/*
 * Holds one campaign as ten String values. Some are private behind accessors, while others are
 * public fields that callers may touch directly.
 */
package com.mireno.model;

import java.io.Serializable;

/** A campaign of the event list (getNewEventList.do). */
public class EventInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String id;
	/**
	 * title and exTitle are public and also have accessors; urlIco, eventStyle, eventTimeBegin and
	 * eventTimeEnd have no accessors, so callers read and write those fields directly.
	 */
	public String title;
	public String exTitle;
	public String urlIco;
	public String eventStyle;
	/**
	 * The begin and end times stay text here; nothing in this class parses or orders them.
	 */
	public String eventTimeBegin;
	public String eventTimeEnd;
	private String tags;
	private String word;
	private String brand;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getExTitle() {
		return exTitle;
	}

	public void setExTitle(String exTitle) {
		this.exTitle = exTitle;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getWord() {
		return word;
	}

	public void setWord(String word) {
		this.word = word;
	}

	public String getBrand() {
		return brand;
	}

	public void setBrand(String brand) {
		this.brand = brand;
	}
}
