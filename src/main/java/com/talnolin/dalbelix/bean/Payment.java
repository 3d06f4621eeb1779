/*
 * Record of one payment method; its flags are Boolean wrappers that may be null.
 */
package com.talnolin.dalbelix.bean;

public class Payment {
	public Integer payId;
	public String payCode;
	public String payName;
	public String payFee;
	public Boolean isCod;
	public Boolean isOnline;
	public Boolean enabled;
	public Boolean isMobile;
	public Integer payOrder;
}
