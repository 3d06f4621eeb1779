/*
 * Serializable holder for one delivery address with public fields; each place level has both a
 * name field and a matching id field, such as city and cityId.
 */
package com.mireno.model;

import java.io.Serializable;
import java.util.Date;

public class AddressInfo implements Serializable{
	
	public String address; 
	public Date bestTime; 
	public String city; 
	public String consignee; 
	public String country; 
	public String defaultaddress; 
	public String district; 
	public String mobile; 
	public String province;
	public String tel; 
	public String zipcode;
	public String zoneAddress;
	public String addressId; //id
	public String cityId;
	public String countryId;
	public String districtId;
	public String provinceId;
	public String addressName;
	public String firstaddress;
	public String userId; //用户ID
}
