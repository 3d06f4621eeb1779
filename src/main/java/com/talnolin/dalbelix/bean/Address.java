/*
 * Serializable record of a delivery address, with region parts held as Integer codes and contact,
 * timing and usage details as Strings.
 */
package com.talnolin.dalbelix.bean;

import java.io.Serializable;

public class Address implements Serializable{
	/**
	 * Keeps serialized Address objects loadable after fields are added or removed; changing this
	 * value makes older serialized forms fail to load.
	 */
	private static final long serialVersionUID = -6474317146432204334L;
	public Integer addressId;

	public String consignee;

	public String email;

	public Integer country;

	public Integer province;

	public Integer city;

	public Integer district;

	public String address;

	public String zipcode;

	public String tel;

	public String mobile;

	public String signBuilding;

	public String bestTime;

	public String userId;

	public String usedShipping;

	public String usedPayment;

	public String addTime;
	public boolean defaultAddress;
	public String addressName;

	public String addString;
	/**
	 * Unlike defaultAddress, this is a Boolean wrapper and may be null.
	 */
	public Boolean firstaddress;
}
