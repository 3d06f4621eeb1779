/*
 * Serializable copy of a place's fields: address, city, type, whether catering details exist,
 * name, phone, postcode, uid and position; getters and setters only.
 */
package com.mireno.map.bean;

import java.io.Serializable;

/** A map place (MKPoiInfo) that can travel in an Intent: its point kept as E6 latitude and longitude. */
public class MKPoiInfoS implements Serializable {
	private static final long serialVersionUID = 1L;

	private String address;
	private String city;
	/**
	 * Place type as a bare int, 0 until set.
	 */
	private int ePoiType;
	private boolean hasCaterDetails;
	private String name;
	private String phoneNum;
	private String postCode;
	private String uid;
	/**
	 * Degrees times one million, e.g. 31.23 degrees stored as 31230000; latitude stays within plus
	 * or minus 90000000.
	 */
	private int latitudeE6;
	private int longitudeE6;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * Named from the field ePoiType by bean convention, hence the lower-case e after get.
	 */
	public int getePoiType() {
		return ePoiType;
	}

	public void setePoiType(int ePoiType) {
		this.ePoiType = ePoiType;
	}

	/**
	 * Same convention for a boolean field named hasCaterDetails, giving isHasCaterDetails.
	 */
	public boolean isHasCaterDetails() {
		return hasCaterDetails;
	}

	public void setHasCaterDetails(boolean hasCaterDetails) {
		this.hasCaterDetails = hasCaterDetails;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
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
