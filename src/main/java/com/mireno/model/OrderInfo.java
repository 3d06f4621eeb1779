package com.mireno.model;

import java.io.Serializable;

/**
 * Order header. Money fields mix String and double, so goodsAmount, shippingTotalFee and
 * cardTotalFee need parsing before arithmetic. payId (String) and pay_id (int) are independent
 * fields. Setting one never changes the other.
 */
public class OrderInfo implements Serializable{

	/**
	 * Changing this constant makes previously serialized OrderInfo data fail to deserialize.
	 */
	private static final long serialVersionUID = 1710743439954667327L;
	// orderSn
	public String orderSn;
	// mergeFrom
	public String mergeFrom;
	// splitFrom
	public String splitFrom;
	// orderFrom
	public String orderFrom;
	// fromAd
	public String fromAd;
	// referer
	public String referer;
	// relatingReturnSn
	public String relatingReturnSn;
	// parentId
	public String parentId;
	// orderType
	public String orderType;
	// userId
	public String userId;
	// beneficiaryId
	public String beneficiaryId;
	// userName
	public String userName;
	// orderStatus
	public String orderStatus;
	// shipStatus
	public String shipStatus;
	// payStatus
	public String payStatus;
	// isSeparate
	public String isSeparate;
	// processStatus
	public String processStatus;
	// consignee
	public String consignee;
	// email
	public String email;
	// tel
	public String tel;
	// mobile
	public String mobile;
	// sourceCode
	public String sourceCode;
	// agencyId
	public int agencyId;
	// invoiceStatus
	public String invoiceStatus;
	// invType
	public String invType;
	// invPayee
	public String invPayee;
	// invContent
	public String invContent;
	// howOos
	public String howOos;
	// postscript
	public String postscript;
	// payId
	public String payId;
	// pay_id
	public int pay_id;
	// payName
	public String payName;
	// goodsAmount
	public String goodsAmount;
	// shippingTotalFee
	public String shippingTotalFee;
	// insureTotalFee
	public double insureTotalFee;
	// payTotalFee
	public double payTotalFee;
	// prName
	public String prName;
	// prIds
	public String prIds;
	// tax
	public double tax;
	// discount
	public double discount;
	// surplus
	public double surplus;
	// integralMoney
	public double integralMoney;
	// bonus
	public double bonus;
	// fkPayTotalFee
	public double fkPayTotalFee;
	// totalFee
	public double totalFee;
	// moneyPaid
	public double moneyPaid;
	// totalMarketFee
	public double totalMarketFee;
	// totalPayable
	public double totalPayable;
	// returnFee
	public double returnFee;
	// packTotalFee
	public double packTotalFee;
	// realShippingTotalFee
	public double realShippingTotalFee;
	// cardTotalFee
	public String cardTotalFee;
	// cancelReason
	public String cancelReason;
	// noticeStatus
	public String noticeStatus;
	// noticeTime
	public String noticeTime;
	// confirmTime
	public String confirmTime;
	// confirmLasttime
	public String confirmLasttime;
	// settledLasttime
	public String settledLasttime;
	// completeLasttime
	public String completeLasttime;
	// allProcessLasttime
	public String allProcessLasttime;
	// isReturn
	public String isReturn;
	// extensionCode
	public String extensionCode;
	// extensionId
	public String extensionId;
	// clearTime
	public String clearTime;
	// finishTime
	public String finishTime;
	// periodSeries
	public String periodSeries;
	// chasedOrNot
	// 是否同款另购
    public String chasedOrNot;


	/**
	 * All fields from here on are Strings, including times and counts. Compare or add them only
	 * after parsing.
	 */
	public String depotStatus;
	public String outletType;
	public String isOrderPrint;
	public String lockStatus;
	/**
	 * This is separate from transType, and each is filled only under its own name.
	 */
	public String trans_type;
	public String transType;
	public String deliveryStationId;
	public String lockTime;
	public String timeoutStatus;
	public String waitPay;
	public String useLevel;
	public String lastUpdateTime;
	public String questionStatus;
	public String questionTime;
	public String urgentLevel;

	public String orderOutSn;
	public String toBuyer;
	public String updateTime;
	public String returnStatus;
	public String cancelCode;
	/**
	 * The count is a String here, not a number.
	 */
	public String goodsCount;
	public String addTime;
	public String paySn;
	public String refundStatus;

}
