/*
 * Flat record of one order with its people, status codes, money amounts and timestamps. Money
 * amounts are kept as Strings, some times as Strings and others as Long values, and flags as
 * Boolean wrappers, so any non-primitive field may be null when absent.
 */
package com.talnolin.dalbelix.bean;

/**
 * 订单实体类
 *
 */
public class Order {
	public String orderSn;
	
	public String userId;

	public String userName;

	/**
	 * Status codes are Integer wrappers; unboxing a null one, for example in a switch, throws
	 * NullPointerException.
	 */
	public Integer orderStatus;

	public Integer shipStatus;
	
	public Integer payStatus;

	public String consignee;

	public String tel;

	public String mobile;

	public String email;

	public String postscript;

	public String howOos;

	public String bonus;

	public String surplus;

	public String invPayee;

	public String invContent;
	
	public String addTime;
	
	public Integer goodsCount;

	public Integer fromAd;

	public String referer;

	public String tax;

	public String invType;

	public Boolean invoiceStatus;

	public String orderFrom;
	
	public Boolean isReturn;
	
	public Boolean waitPay;
	
	public Boolean chasedOrNot;
	
	public Boolean noticeStatus;
	
	public Boolean isUpdate;
	
	public Boolean returnStatus;
	
	public String lastTime;
	
	public Boolean timeoutStatus;

	/**
	 * Every money field from here on is a String; parse before comparing or summing, and expect
	 * null when not supplied.
	 */
	public String totalPayable;

	public String payTotalFee;

	public String cardTotalFee;

	public String moneyPaid;

	public String goodsAmount;

	public String insureTotalFee;

	public String shippingTotalFee;

	public String returnFee;

	public String packTotalFee;

	public String realShippingTotalFee;
	
	public String totalMarketFee;

	public Boolean isSeparate;

	public String totalFee;

	public String integralMoney;

	public String discount;

	public String toBuyer;

	public String clearTime;

	public Integer lockStatus;
	
	public String updateType;	
	
	public Integer deliveryStationId;
	
	public Boolean isOrderPrint;
	
	public String finishTime;
	
	public Boolean refundStatus;
	
	public String sourceCode;
	
	public Boolean outletType;
	
	/**
	 * Unlike addTime and the other String times, these times are Long values, so the two kinds
	 * cannot be compared without converting one.
	 */
	public Long updateTime;
	
	public Long lastUpdateTime;
	
	public Boolean orderType;
	
	public Long settledLasttime;

	public Long allProcessLasttime;

	public Long confirmLasttime;

	public Long completeLasttime;
	
	public Integer periodSeries;
	
	public String extensionCode;
	
	public Integer extensionId;
	
	public String prName;
	
	public String prIds;
	
	public String mergeFrom;

	public String splitFrom;

	public String relatingReturnSn;
	
	public Integer urgentLevel;
	
	public Integer useLevel;
	
	/**
	 * Starts with a capital letter, unlike the other fields, so any mapping by field name must use
	 * it exactly as written.
	 */
	public Integer ShipId;
	
	public Boolean questionStatus;

	public Integer agencyId;
	
	public String orderOutSn;
	
	public Integer depotStatus;
	
	public Integer cancelCode;
	
	public String cancelReason;
	
	public Integer parentId;
	
	public Integer transType;
	
	public Integer payId;
	
	public Long confirmTime;
	
	public Boolean processStatus;

	public Integer beneficiaryId;

	public Long lockTime;
}
