/*
 * Serializable record of one store with name, address, phone, opening hours, area, distance,
 * flagship flag and map position; values are set one by one and read back unchanged.
 */
package com.mireno.map.bean;

import java.io.Serializable;

/** A store of the store finder (proxy.do, inter MAP_STORE_QUERY); dist is its distance in km, the position is in microdegrees, isLarge 1 marks a flagship store. */
public class BGStore implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String addr;
	private int area;
	private String telephone;
	/**
	 * Opening and closing times are plain strings; nothing here parses or checks them.
	 */
	private String businessBegin;
	private String businessEnd;
	/**
	 * Kilometres as a double, e.g. 1.5 for a store 1500 m away.
	 */
	private double dist;
	private int isLarge;
	/**
	 * Degrees times one million: 39.915 degrees is stored as 39915000; divide by 1e6 to get
	 * degrees back.
	 */
	private int latitudeE6;
	/**
	 * Same scale; -180 to 180 degrees becomes -180000000 to 180000000, well inside int range.
	 */
	private int longitudeE6;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public int getArea() {
		return area;
	}

	public void setArea(int area) {
		this.area = area;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getBusinessBegin() {
		return businessBegin;
	}

	public void setBusinessBegin(String businessBegin) {
		this.businessBegin = businessBegin;
	}

	public String getBusinessEnd() {
		return businessEnd;
	}

	public void setBusinessEnd(String businessEnd) {
		this.businessEnd = businessEnd;
	}

	public double getDist() {
		return dist;
	}

	public void setDist(double dist) {
		this.dist = dist;
	}

	public int getIsLarge() {
		return isLarge;
	}

	public void setIsLarge(int isLarge) {
		this.isLarge = isLarge;
	}

	public int getLatitudeE6() {
		return latitudeE6;
	}

	public void setLatitudeE6(int latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}

	public int getLongitudeE6() {
		return longitudeE6;
	}

	public void setLongitudeE6(int longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}
}
