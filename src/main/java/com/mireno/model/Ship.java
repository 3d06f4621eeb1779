/*
 * One shipment: carrier name, fee and status as strings, the consignee's address and contacts, the
 * tracking entries in shipDetail and the OrderGoodsInfo lines it contains. Public fields only,
 * with no checks.
 */
package com.mireno.model;

import java.util.List;

public class Ship 
{
	public String shipping_name;
	public String shipFee;
	public String status;
	public String province;
	public String city;
	public String district;
	public String address;
	public String consignee;
	public String zipCode;
	public String email;
	public String tel;
	public String country;
	public String mobile;
	
	public List<TrackInfo> shipDetail;
	public List<OrderGoodsInfo> goods;
	
	
	
}
