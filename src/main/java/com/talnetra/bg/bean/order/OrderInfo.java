/*
 * Holds one order's data as a mutable, serializable bean. Each instance field has a plain getter
 * and setter that store or return the value unchanged, with no validation, conversion or
 * cross-field updates, so callers may fill and read fields in any order. Money values are mixed:
 * most are boxed Double, but a few fees and counts are Strings. Statuses, flags and times are
 * Strings, and the goods lines sit in a List of OGoods. toString joins most fields into one
 * bracketed line for logging.
 */
package com.talnetra.bg.bean.order;

import java.io.Serializable;
import java.util.List;

/**
 * Relies on default Java serialization, so every non-static, non-transient field is written,
 * including the goodsInfo list; serialization fails with NotSerializableException at runtime if
 * that list or any element in it is not serializable.
 */
public class OrderInfo  implements Serializable{
	/**
	 * Serialization checks this value on read. Changing it makes streams written under the old
	 * value fail with InvalidClassException, while keeping it lets added or removed fields
	 * deserialize with defaults.
	 */
	private static final long serialVersionUID = 4739863918319325410L;
	
	/**
	 * A paging value carried on the order object; as a primitive int it reads 0 until set, and
	 * toString leaves it out.
	 */
	private int currentPage;
	
	
	/**
	 * goodsAmount is a String, so any numeric use needs parsing first, and it is null until a
	 * setter call fills it.
	 */
	public String getGoodsAmount() {
		return goodsAmount;
	}
	public void setGoodsAmount(String goodsAmount) {
		this.goodsAmount = goodsAmount;
	}
	public String getAddTime() {
		return addTime;
	}
	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}
	/**
	 * addTimeDate is stored independently of addTime; setting one never updates the other, so a
	 * producer that fills addTime must also fill this if readers depend on it. toString prints
	 * addTime but not addTimeDate.
	 */
	public String getAddTimeDate() {
		return addTimeDate;
	}
	public void setAddTimeDate(String addTimeDate) {
		this.addTimeDate = addTimeDate;
	}
	/**
	 * channelCode and channelName are kept separately with no check that they match, and neither
	 * appears in toString.
	 */
	public String getChannelCode() {
		return channelCode;
	}
	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public String getChannelName() {
		return channelName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public String getOrderSn() {
		return orderSn;
	}
	public void setOrderSn(String orderSn) {
		this.orderSn = orderSn;
	}
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	/**
	 * Returns a boxed Double that is null until set; unboxing it, as in double t =
	 * order.getTotalFee(), throws NullPointerException on an order whose total was never filled.
	 */
	public Double getTotalFee() {
		return totalFee;
	}
	public void setTotalFee(Double totalFee) {
		this.totalFee = totalFee;
	}
	public Double getTotalPayable() {
		return totalPayable;
	}
	public void setTotalPayable(Double totalPayable) {
		this.totalPayable = totalPayable;
	}
	public String getInvPayee() {
		return invPayee;
	}
	public void setInvPayee(String invPayee) {
		this.invPayee = invPayee;
	}
	public Double getBonus() {
		return bonus;
	}
	public void setBonus(Double bonus) {
		this.bonus = bonus;
	}
	/**
	 * shippingTotalFee is a String while realShippingTotalFee is a Double. Comparing them needs
	 * parsing: for example, Double.valueOf("12.5") gives 12.5, and non-numeric text throws
	 * NumberFormatException.
	 */
	public String getShippingTotalFee() {
		return shippingTotalFee;
	}
	public void setShippingTotalFee(String shippingTotalFee) {
		this.shippingTotalFee = shippingTotalFee;
	}
	public Double getDiscount() {
		return discount;
	}
	public void setDiscount(Double discount) {
		this.discount = discount;
	}
	public Double getMoneyPaid() {
		return moneyPaid;
	}
	public void setMoneyPaid(Double moneyPaid) {
		this.moneyPaid = moneyPaid;
	}
	public Double getSurplus() {
		return surplus;
	}
	public void setSurplus(Double surplus) {
		this.surplus = surplus;
	}
	/**
	 * agencyId is a primitive int, so an unset value reads 0 and cannot be told apart from an
	 * explicit 0.
	 */
	public int getAgencyId() {
		return agencyId;
	}
	public void setAgencyId(int agencyId) {
		this.agencyId = agencyId;
	}
	/**
	 * pay_id (int) and payId (String) are two separate fields. Setting one leaves the other
	 * unchanged, and toString prints both, so a reader must know which one its producer fills.
	 */
	public int getPay_id() {
		return pay_id;
	}
	public void setPay_id(int pay_id) {
		this.pay_id = pay_id;
	}
	/**
	 * payStatus holds codes as text, so checks must compare strings, as in
	 * "1".equals(getPayStatus()), rather than numbers. Calling equals on a null status would
	 * throw.
	 */
	public String getPayStatus() {
		return payStatus;
	}
	public void setPayStatus(String payStatus) {
		this.payStatus = payStatus;
	}
	public String getShipStatus() {
		return shipStatus;
	}
	public void setShipStatus(String shipStatus) {
		this.shipStatus = shipStatus;
	}
	public String getOrderStatus() {
		return orderStatus;
	}
	public void setOrderStatus(String orderStatus) {
		this.orderStatus = orderStatus;
	}
	public String getTransType() {
		return transType;
	}
	public void setTransType(String transType) {
		this.transType = transType;
	}
	/**
	 * payTotalFee is independent of fkPayTotalFee and totalPayable; none is derived from another,
	 * and each stays null until set.
	 */
	public Double getPayTotalFee() {
		return payTotalFee;
	}
	public void setPayTotalFee(Double payTotalFee) {
		this.payTotalFee = payTotalFee;
	}
	public String getAllProcessLasttime() {
		return allProcessLasttime;
	}
	public void setAllProcessLasttime(String allProcessLasttime) {
		this.allProcessLasttime = allProcessLasttime;
	}
	public String getBeneficiaryId() {
		return beneficiaryId;
	}
	public void setBeneficiaryId(String beneficiaryId) {
		this.beneficiaryId = beneficiaryId;
	}
	public String getCancelCode() {
		return cancelCode;
	}
	public void setCancelCode(String cancelCode) {
		this.cancelCode = cancelCode;
	}
	public String getCancelReason() {
		return cancelReason;
	}
	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}
	/**
	 * cardTotalFee is a String, unlike the Double fee fields, so it must be parsed before it can
	 * be summed with them.
	 */
	public String getCardTotalFee() {
		return cardTotalFee;
	}
	public void setCardTotalFee(String cardTotalFee) {
		this.cardTotalFee = cardTotalFee;
	}
	public String getChasedOrNot() {
		return chasedOrNot;
	}
	public void setChasedOrNot(String chasedOrNot) {
		this.chasedOrNot = chasedOrNot;
	}
	public String getClearTime() {
		return clearTime;
	}
	public void setClearTime(String clearTime) {
		this.clearTime = clearTime;
	}
	public String getCompleteLasttime() {
		return completeLasttime;
	}
	public void setCompleteLasttime(String completeLasttime) {
		this.completeLasttime = completeLasttime;
	}
	public String getConfirmTime() {
		return confirmTime;
	}
	public void setConfirmTime(String confirmTime) {
		this.confirmTime = confirmTime;
	}
	public String getConfirmLasttime() {
		return confirmLasttime;
	}
	public void setConfirmLasttime(String confirmLasttime) {
		this.confirmLasttime = confirmLasttime;
	}
	public String getConsignee() {
		return consignee;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public String getDeliveryStationId() {
		return deliveryStationId;
	}
	public void setDeliveryStationId(String deliveryStationId) {
		this.deliveryStationId = deliveryStationId;
	}
	public String getDepotStatus() {
		return depotStatus;
	}
	public void setDepotStatus(String depotStatus) {
		this.depotStatus = depotStatus;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getExtensionCode() {
		return extensionCode;
	}
	public void setExtensionCode(String extensionCode) {
		this.extensionCode = extensionCode;
	}
	public String getExtensionId() {
		return extensionId;
	}
	public void setExtensionId(String extensionId) {
		this.extensionId = extensionId;
	}
	public String getFinishTime() {
		return finishTime;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public String getFromAd() {
		return fromAd;
	}
	public void setFromAd(String fromAd) {
		this.fromAd = fromAd;
	}
	/**
	 * goodsCount is a String and is not checked against the size of goodsInfo; the two can
	 * disagree.
	 */
	public String getGoodsCount() {
		return goodsCount;
	}
	public void setGoodsCount(String goodsCount) {
		this.goodsCount = goodsCount;
	}
	public String getHowOos() {
		return howOos;
	}
	public void setHowOos(String howOos) {
		this.howOos = howOos;
	}
	public Double getInsureTotalFee() {
		return insureTotalFee;
	}
	public void setInsureTotalFee(Double insureTotalFee) {
		this.insureTotalFee = insureTotalFee;
	}
	public Double getIntegralMoney() {
		return integralMoney;
	}
	public void setIntegralMoney(Double integralMoney) {
		this.integralMoney = integralMoney;
	}
	public String getInvContent() {
		return invContent;
	}
	public void setInvContent(String invContent) {
		this.invContent = invContent;
	}
	public String getInvType() {
		return invType;
	}
	public void setInvType(String invType) {
		this.invType = invType;
	}
	public String getInvoiceStatus() {
		return invoiceStatus;
	}
	public void setInvoiceStatus(String invoiceStatus) {
		this.invoiceStatus = invoiceStatus;
	}
	public String getIsOrderPrint() {
		return isOrderPrint;
	}
	public void setIsOrderPrint(String isOrderPrint) {
		this.isOrderPrint = isOrderPrint;
	}
	public String getIsReturn() {
		return isReturn;
	}
	public void setIsReturn(String isReturn) {
		this.isReturn = isReturn;
	}
	public String getIsSeparate() {
		return isSeparate;
	}
	public void setIsSeparate(String isSeparate) {
		this.isSeparate = isSeparate;
	}
	public String getLastUpdateTime() {
		return lastUpdateTime;
	}
	public void setLastUpdateTime(String lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}
	public String getLockStatus() {
		return lockStatus;
	}
	public void setLockStatus(String lockStatus) {
		this.lockStatus = lockStatus;
	}
	public String getLockTime() {
		return lockTime;
	}
	public void setLockTime(String lockTime) {
		this.lockTime = lockTime;
	}
	public String getMergeFrom() {
		return mergeFrom;
	}
	public void setMergeFrom(String mergeFrom) {
		this.mergeFrom = mergeFrom;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getNoticeStatus() {
		return noticeStatus;
	}
	public void setNoticeStatus(String noticeStatus) {
		this.noticeStatus = noticeStatus;
	}
	public String getNoticeTime() {
		return noticeTime;
	}
	public void setNoticeTime(String noticeTime) {
		this.noticeTime = noticeTime;
	}
	
	public String getOrderFrom() {
		return orderFrom;
	}
	public void setOrderFrom(String orderFrom) {
		this.orderFrom = orderFrom;
	}
	public String getOrderOutSn() {
		return orderOutSn;
	}
	public void setOrderOutSn(String orderOutSn) {
		this.orderOutSn = orderOutSn;
	}
	/**
	 * orderType is a primitive int, so an order whose type was never set reads 0.
	 */
	public int getOrderType() {
		return orderType;
	}
	public void setOrderType(int orderType) {
		this.orderType = orderType;
	}
	public String getOutletType() {
		return outletType;
	}
	public void setOutletType(String outletType) {
		this.outletType = outletType;
	}
	public Double getPackTotalFee() {
		return packTotalFee;
	}
	public void setPackTotalFee(Double packTotalFee) {
		this.packTotalFee = packTotalFee;
	}
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getPeriodSeries() {
		return periodSeries;
	}
	public void setPeriodSeries(String periodSeries) {
		this.periodSeries = periodSeries;
	}
	public String getPostscript() {
		return postscript;
	}
	public void setPostscript(String postscript) {
		this.postscript = postscript;
	}
	public String getPrIds() {
		return prIds;
	}
	public void setPrIds(String prIds) {
		this.prIds = prIds;
	}
	public String getPrName() {
		return prName;
	}
	public void setPrName(String prName) {
		this.prName = prName;
	}
	public String getProcessStatus() {
		return processStatus;
	}
	public void setProcessStatus(String processStatus) {
		this.processStatus = processStatus;
	}
	public String getQuestionStatus() {
		return questionStatus;
	}
	public void setQuestionStatus(String questionStatus) {
		this.questionStatus = questionStatus;
	}
	public String getQuestionTime() {
		return questionTime;
	}
	public void setQuestionTime(String questionTime) {
		this.questionTime = questionTime;
	}
	public Double getRealShippingTotalFee() {
		return realShippingTotalFee;
	}
	public void setRealShippingTotalFee(Double realShippingTotalFee) {
		this.realShippingTotalFee = realShippingTotalFee;
	}
	public String getReferer() {
		return referer;
	}
	public void setReferer(String referer) {
		this.referer = referer;
	}
	public String getRefundStatus() {
		return refundStatus;
	}
	public void setRefundStatus(String refundStatus) {
		this.refundStatus = refundStatus;
	}
	public String getRelatingReturnSn() {
		return relatingReturnSn;
	}
	public void setRelatingReturnSn(String relatingReturnSn) {
		this.relatingReturnSn = relatingReturnSn;
	}
	public Double getReturnFee() {
		return returnFee;
	}
	public void setReturnFee(Double returnFee) {
		this.returnFee = returnFee;
	}
	public String getReturnStatus() {
		return returnStatus;
	}
	public void setReturnStatus(String returnStatus) {
		this.returnStatus = returnStatus;
	}
	public String getSettledLasttime() {
		return settledLasttime;
	}
	public void setSettledLasttime(String settledLasttime) {
		this.settledLasttime = settledLasttime;
	}
	public String getSource() {
		return source;
	}
	public void setSource(String source) {
		this.source = source;
	}
	public String getSplitFrom() {
		return splitFrom;
	}
	public void setSplitFrom(String splitFrom) {
		this.splitFrom = splitFrom;
	}
	public Double getTax() {
		return tax;
	}
	public void setTax(Double tax) {
		this.tax = tax;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getTimeoutStatus() {
		return timeoutStatus;
	}
	public void setTimeoutStatus(String timeoutStatus) {
		this.timeoutStatus = timeoutStatus;
	}
	public String getToBuyer() {
		return toBuyer;
	}
	public void setToBuyer(String toBuyer) {
		this.toBuyer = toBuyer;
	}
	public Double getTotalMarketFee() {
		return totalMarketFee;
	}
	public void setTotalMarketFee(Double totalMarketFee) {
		this.totalMarketFee = totalMarketFee;
	}
	
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getUrgentLevel() {
		return urgentLevel;
	}
	public void setUrgentLevel(String urgentLevel) {
		this.urgentLevel = urgentLevel;
	}
	public String getUseLevel() {
		return useLevel;
	}
	public void setUseLevel(String useLevel) {
		this.useLevel = useLevel;
	}
	
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getWaitPay() {
		return waitPay;
	}
	public void setWaitPay(String waitPay) {
		this.waitPay = waitPay;
	}
	/**
	 * fkPayTotalFee is a boxed Double separate from payTotalFee; reading it into a primitive
	 * double when it is unset throws NullPointerException.
	 */
	public Double getFkPayTotalFee() {
		return fkPayTotalFee;
	}
	public void setFkPayTotalFee(Double fkPayTotalFee) {
		this.fkPayTotalFee = fkPayTotalFee;
	}
	/**
	 * payId is a String distinct from the int pay_id above; the JavaBeans property names derived
	 * from the two getters are payId and pay_id.
	 */
	public String getPayId() {
		return payId;
	}
	public void setPayId(String payId) {
		this.payId = payId;
	}
	public String getPayName() {
		return payName;
	}
	public void setPayName(String payName) {
		this.payName = payName;
	}
	public String getPaySn() {
		return paySn;
	}
	public void setPaySn(String paySn) {
		this.paySn = paySn;
	}
	/**
	 * Returns the stored list reference itself, not a copy, and the setter keeps the caller's
	 * reference as given. A change made through either side is therefore seen by this object, and
	 * the value is null until set.
	 */
	public List<OGoods> getGoodsInfo() {
		return goodsInfo;
	}
	public void setGoodsInfo(List<OGoods> goodsInfo) {
		this.goodsInfo = goodsInfo;
	}
	public String getRelatingExchangeSn() {
		return relatingExchangeSn;
	}
	public void setRelatingExchangeSn(String relatingExchangeSn) {
		this.relatingExchangeSn = relatingExchangeSn;
	}
	public String getRelatingRemoneySn() {
		return relatingRemoneySn;
	}
	public void setRelatingRemoneySn(String relatingRemoneySn) {
		this.relatingRemoneySn = relatingRemoneySn;
	}
	/**
	 * channelUserLevel is a boxed Integer; compare it with equals, since == on two Integer objects
	 * is reliable only for cached values from -128 to 127.
	 */
	public Integer getChannelUserLevel() {
		return channelUserLevel;
	}
	public void setChannelUserLevel(Integer channelUserLevel) {
		this.channelUserLevel = channelUserLevel;
	}
	/**
	 * A Boolean with three states: null, TRUE and FALSE. Writing if (getMoneyTreatmentType())
	 * unboxes the value and throws NullPointerException when it is unset, whereas
	 * Boolean.TRUE.equals(getMoneyTreatmentType()) treats null as false.
	 */
	public Boolean getMoneyTreatmentType() {
		return moneyTreatmentType;
	}
	public void setMoneyTreatmentType(Boolean moneyTreatmentType) {
		this.moneyTreatmentType = moneyTreatmentType;
	}
	public String getSplitTo() {
		return splitTo;
	}
	public void setSplitTo(String splitTo) {
		this.splitTo = splitTo;
	}
	/**
	 * isAgent is a boxed Byte that is null until set, so check for null before calling byteValue
	 * or comparing it to a number.
	 */
	public Byte getIsAgent() {
		return isAgent;
	}
	public void setIsAgent(Byte isAgent) {
		this.isAgent = isAgent;
	}
	/**
	 * Because the field is a wrapper Boolean, bean introspection reads this get-prefixed method as
	 * a property named isUpdate. Unboxing an unset value throws NullPointerException.
	 */
	public Boolean getIsUpdate() {
		return isUpdate;
	}
	public void setIsUpdate(Boolean isUpdate) {
		this.isUpdate = isUpdate;
	}
	public String getUpdateType() {
		return updateType;
	}
	public void setUpdateType(String updateType) {
		this.updateType = updateType;
	}
	/**
	 * orderCategory is a boxed Integer that is null by default; use equals rather than == when
	 * comparing it to another Integer.
	 */
	public Integer getOrderCategory() {
		return orderCategory;
	}
	public void setOrderCategory(Integer orderCategory) {
		this.orderCategory = orderCategory;
	}
	public String getReason() {
		return reason;
	}
	public void setReason(String reason) {
		this.reason = reason;
	}
	
	public String getInvoicesOrganization() {
		return invoicesOrganization;
	}
	public void setInvoicesOrganization(String invoicesOrganization) {
		this.invoicesOrganization = invoicesOrganization;
	}
	
	/**
	 * status is separate from payStatus, shipStatus and orderStatus, and toString does not print
	 * it.
	 */
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Reads 1 on a freshly constructed instance because of the field initializer, while the other
	 * int fields read 0.
	 */
	public int getIsCancelOrder() {
		return isCancelOrder;
	}
	public void setIsCancelOrder(int isCancelOrder) {
		this.isCancelOrder = isCancelOrder;
	}
	
	
	/**
	 * Travels with the order through setters and serialization but plays no part in any other
	 * method.
	 */
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	
	
	/**
	 * decipheringMobile and mobile are independent fields; setting one does not fill the other.
	 * toString prints mobile but not this field.
	 */
	public String getDecipheringMobile() {
		return decipheringMobile;
	}
	public void setDecipheringMobile(String decipheringMobile) {
		this.decipheringMobile = decipheringMobile;
	}
	
	/**
	 * returnOrderStatus is an Integer kept apart from the String returnStatus; nothing syncs them,
	 * and toString omits this one.
	 */
	public Integer getReturnOrderStatus() {
		return returnOrderStatus;
	}
	public void setReturnOrderStatus(Integer returnOrderStatus) {
		this.returnOrderStatus = returnOrderStatus;
	}
	/**
	 * The output is a plain concatenation with no escaping, so a value containing ", " or "="
	 * makes the line ambiguous to split.
	 */
	@Override
	public String toString() {
		// Null fields print as "null", and goodsInfo prints through List.toString, which for the
		// usual List implementations calls each element's toString. The line leaves out
		// addTimeDate, channelCode, channelName, status, currentPage, decipheringMobile and
		// returnOrderStatus. It includes mobile, tel, email and consignee, so any log built from
		// it carries those values. The last separator, ",isCancelOrder=", has no space after the
		// comma.
		return "OrderInfo [goodsInfo=" + goodsInfo + ", goodsAmount="
				+ goodsAmount + ", addTime=" + addTime + ", orderSn=" + orderSn
				+ ", userId=" + userId + ", totalFee=" + totalFee
				+ ", totalPayable=" + totalPayable + ", invPayee=" + invPayee
				+ ", bonus=" + bonus + ", shippingTotalFee="
				+ shippingTotalFee + ", discount=" + discount
				+ ", moneyPaid=" + moneyPaid + ", surplus=" + surplus
				+ ", agencyId=" + agencyId + ", pay_id=" + pay_id + ", payStatus="
				+ payStatus + ", shipStatus=" + shipStatus + ", orderStatus="
				+ orderStatus + ", transType=" + transType 
				+ ", payTotalFee=" + payTotalFee + ", allProcessLasttime=" + allProcessLasttime
				+ ", beneficiaryId=" + beneficiaryId + ", cancelCode=" + cancelCode
				+ ", cancelReason=" + cancelReason + ", cardTotalFee=" + cardTotalFee
				+ ", chasedOrNot=" + chasedOrNot + ", clearTime=" + clearTime + ", completeLasttime="
				+ completeLasttime + ", confirmTime=" + confirmTime + ", confirmLasttime=" + confirmLasttime
				+ ", consignee=" + consignee + ", deliveryStationId=" + deliveryStationId + ", depotStatus="
				+ depotStatus + ", email=" + email + ", extensionCode=" + extensionCode + ", extensionId="
				+ extensionId + ", finishTime=" + finishTime + ", fromAd=" + fromAd + ", goodsCount=" + goodsCount
				+ ", howOos=" + howOos + ", insureTotalFee=" + insureTotalFee + ", integralMoney="
				+ integralMoney + ", invContent=" + invContent + ", invType=" + invType + ", invoiceStatus="
				+ invoiceStatus + ", isOrderPrint=" + isOrderPrint + ", isReturn=" + isReturn
				+ ", isSeparate=" + isSeparate + ", lastUpdateTime=" + lastUpdateTime + ", lockStatus=" + lockStatus
				+ ", lockTime=" + lockTime + ", mergeFrom=" + mergeFrom + ", mobile=" + mobile + ", noticeStatus="
				+ noticeStatus + ", noticeTime=" + noticeTime + ", orderFrom=" + orderFrom
				+ ", orderOutSn=" + orderOutSn + ", orderType=" + orderType + ", outletType=" + outletType
				+ ", packTotalFee=" + packTotalFee + ", parentId=" + parentId + ", periodSeries=" + periodSeries
				+ ", postscript=" + postscript + ", prIds=" + prIds + ", prName=" + prName + ", processStatus="
				+ processStatus + ", questionStatus=" + questionStatus + ", questionTime=" + questionTime
				+ ", realShippingTotalFee=" + realShippingTotalFee + ", referer=" + referer + ", refundStatus="
				+ refundStatus + ", relatingReturnSn=" + relatingReturnSn + ", returnFee=" + returnFee + ", returnStatus="
				+ returnStatus + ", settledLasttime=" + settledLasttime + ", source=" + source
				+ ", splitFrom=" + splitFrom + ", tax=" + tax + ", tel=" + tel + ", timeoutStatus=" + timeoutStatus
				+ ", toBuyer=" + toBuyer + ", totalMarketFee=" + totalMarketFee + ", updateTime=" + updateTime 
				+ ", urgentLevel=" + urgentLevel + ", useLevel=" + useLevel + ", userName=" + userName + ", waitPay="
				+ waitPay + ", relatingExchangeSn=" + relatingExchangeSn + ", relatingRemoneySn="
				+ relatingRemoneySn + ", channelUserLevel=" + channelUserLevel + ", moneyTreatmentType="
				+ moneyTreatmentType + ", splitTo=" + splitTo + ", isAgent=" + isAgent + ", isUpdate=" + isUpdate
				+ ", updateType=" + updateType + ", orderCategory=" + orderCategory + ", reason=" + reason +", invoicesOrganization=" + invoicesOrganization +
				", fkPayTotalFee=" + fkPayTotalFee + ", payId=" + payId + ", payName=" + payName + ", paySn=" + paySn +",isCancelOrder="+isCancelOrder+"]";
	}
	
	
	/**
	 * 商品数量
	 */
	private String goodsAmount ;
	/**
	 * 下单时间
	 */
	private String addTime ;
	/**
	 * 下单时间日期
	 */
	private String addTimeDate;
	/**
	 * 渠道code
	 */
	private String channelCode;
	/**
	 * 渠道名称
	 */
	private String channelName;
	/**
	 * 订单号
	 */
	private String orderSn ;
	/**
	 * 用户ID
	 */
	private String userId ;
	/**
	 * 订单总金额
	 */
	private Double totalFee ;
	/**
	 * 应付合计
	 */
	private Double totalPayable ;
	/**
	 * 发票抬头
	 */
	private String invPayee ;
	/**
	 * 红包金额
	 */
	private Double bonus ;
	/**
	 * 运费
	 */
	private String shippingTotalFee  ;
	/**
	 * 预计优惠金额
	 */
	private Double discount ;
	/**
	 * 支付的金额
	 */
	private Double moneyPaid ;
	/**
	 * 余额支付金额
	 */
	private Double surplus ;
	/**
	 * C2B商家id
	 */
	private int agencyId ;
	/**
	 * 支付方式
	 */
	private int pay_id ;
	/**
	 * can be 0(未付款) or 1(付款) or 2(已退款)
	 */
	private String payStatus ;
	/**
	 *  can be 0(未开始) or 1(开始) or 2(已完成) or 3(代送货) or 4(取消)
	 */
	private String shipStatus ;
	/**
	 *  订单状态, can be 0(unconfirmed) or 1(confirmed)or 2(canceled) or 5(return) or 6(invalid) or 9(已删除).
	 */
	private String orderStatus ;
	/**
	 *  付款类型:B2C,C2B
	 */
	private String transType ;
	/**
	 * A boxed Double with no default; it stays null until setPayTotalFee is called.
	 */
	private Double payTotalFee ;	
	/**
	 *    全程SLA处理剩余时限
	 */ 
	private String allProcessLasttime ;
	/**
	 *  收货人受益方
	 */	 
	private String beneficiaryId ;
	/**
	 *    取消订单的取消代码
	 */ 
	private String cancelCode ;
	/**
	 *   取消订单原因
	 */ 
	private String cancelReason ;
	/**
	 *   礼券面额
	 */  
	private String cardTotalFee ;
	/**
	 *    催单标识[Y-是  N-否]
	 */ 
	private String chasedOrNot ;
	/**
	 *  系统订单清理时间  
	 */ 
	private String clearTime ;
	/**
	 *   物流SLA处理剩余时限 
	 */ 
	private String completeLasttime;
	/**
	 *  订单确认时间 
	 */ 
	private String confirmTime ;
	/**
	 *  售后SLA处理剩余时限
	 */ 
	private String confirmLasttime ;
	/**
	 *   收货人
	 */  
	private String consignee ;
	/**
	 *   配送站编号
	 */ 
	private String deliveryStationId;
	/**
	 *   仓库状态  PCLASS-已分拣   UNSEND-等待发货   SEND-已发货
	 */ 
	private String depotStatus;
	/**
	 *   用户邮箱
	 */ 
	private String email;
	private String extensionCode ; // activity
	/**
	 * Stored beside extensionCode with no check that the two belong together; both are printed by
	 * toString.
	 */
	private String extensionId ;
	/**
	 *   签收时间
	 */ 
	private String finishTime ;
	/**
	 * A String with no format enforced; it is null until set and printed as is by toString.
	 */
	private String fromAd ;
	/**
	 *   订单商品总数
	 */ 
	private String goodsCount ;
	
	/**
	 * Held as a plain String with no parsing or allowed-value check.
	 */
	private String howOos ;
	/**
	 * 保价费用
	 */ 	
	private Double insureTotalFee ;
	/**
	 *   使用余额
	 */ 
	private Double integralMoney ;
	/**
	 *   发票内容
	 */ 
	private String invContent ;
	/**
	 *   发票类型
	 */ 
	private String invType;
	/**
	 *   发票状态
	 */
	private String invoiceStatus;
	/**
	 *   打印标记[Y-是  N-否]
	 */ 
	private String isOrderPrint ;
	/**
	 *   退货单标示[0-否， 1-是]
	 */ 
	private String isReturn;
	/**
	 *   是否货在本地
	 */ 
	private String isSeparate  ;
	/**
	 *   更新时间
	 */ 
	private String lastUpdateTime ;
	/**
	 *   锁单状态  UNLOCKED-已解锁   LOCKED-已锁单
	 */ 
	private String lockStatus ;
	/**
	 *   锁单时间
	 */ 
	private String lockTime ;
	/**
	 *   订单合并来源
	 */ 
	private String mergeFrom;
	/**
	 *   手机
	 */ 
	private String mobile  ;
	/**
	 *   是否已经发短信
	 */ 
	private String noticeStatus ;
	/**
	 *   发短信时间
	 */ 
	private String noticeTime  ;
	/**
	 *   订单来源渠道
	 */ 
	private String orderFrom ;
	/**
	 *   商家订单号
	 */ 
	private String orderOutSn ;
	/**
	 *   订单类型    	 
		pay_id = 没有IPAY支付方式
		pay_id = 有IPAY支付方式
		321     -----> 货到付款
	 */ 
	private int orderType  ;
	/**
	 *   门店类型   XS（销售）   SH（售后）    												
	 */ 
	private String outletType ;
	/**
	 *   包装费
	 */ 
	private Double packTotalFee ; 
	/**
	 *   订单父id
	 */ 
	private String parentId ;
	/**
	 *   段号
	 */ 
	private String periodSeries ;
	/**
	 *   附言
	 */ 
	private String postscript ; 
	/**
	 *   订单子商品
	 */ 
	private String prIds ;
	/**
	 *   订单标题商品名称
	 */ 
	private String prName ; 
	/**
	 *   预订订单处理状态 ProcessStatus can be W(处理中),Y（拆分）,N(不拆分）
	 */ 
	private String processStatus  ;
	/**
	 *   问题件标识  
	 */ 
	private String questionStatus  ;
	/**
	 *   问题件时间
	 */ 
	private String questionTime  ;
	/**
	 *   实际的订单总运费费用
	 */ 
	private Double realShippingTotalFee ; 
	/**
	 *   订单来源标志
	 */
	private String referer  ;
	/**
	 *   退款状态
	 */ 
	private String refundStatus  ;
	/**
	 *   相关退货订单号
	 */ 
	private String relatingReturnSn  ;
	/**
	 *   退货费用
	 */ 
	private Double returnFee  ;
	/**
	 *   退货状态
	 */ 
	private String  returnStatus;
	/**
	 *   客服SLA处理剩余时限
	 */ 
	private String settledLasttime  ;
	/**
	 *   订单来源
	 */ 
	private String source ;
	/**
	 *   订单拆分来源
	 */ 
	private String splitFrom ;
	/**
	 *   税
	 */ 
	private Double tax  ;
	/**
	 *   电话
	 */
	private String tel  ;
	/**
	 *   超时标识
	 */ 
	private String timeoutStatus  ;
	/**
	 *   订单留言
	 */ 
	private String toBuyer ;
	/**
	 *   商品总市场费用=商品个数*市场价相加之和
	 */ 
	private Double totalMarketFee ;
	/**
	 *   订单更新时间
	 */ 
	private String updateTime;
	/**
	 *   紧急程度
	 */ 
	private String urgentLevel ;
	/**
	 *   使用等级
	 */ 
	private String useLevel ;
	/**
	 *   用户名
	 */
	private String userName ;
	/**
	 * A String that is null until set; toString prints it as waitPay.
	 */
	private String waitPay;
	/**
	 *   关联换货单
	 */ 
	private String relatingExchangeSn;
	/**
	 *   关联退货单
	 */ 
	private String relatingRemoneySn;
	/**
	 *   创建生成订单时用户的等级
	 */ 
	private Integer channelUserLevel;
	/**
	 *   折损处理，防止支付返回时退款给用户
	 */ 
	private Boolean moneyTreatmentType;
	
	/**
	 *   拆单状态
	 */ 
	private String  splitTo;
	/**
	 *   判断是否是国际站
	 */ 
	private Byte isAgent;
	/**
	 *   是否已经完成修改信息
	 */ 
	private Boolean isUpdate;
	/**
	 *   修改操作类型
	 */ 
	private String  updateType;
	/**
	 *   订单种类
	 */ 
	private Integer orderCategory;
	/**
	 * 修改原因
	 */ 
	private String  reason;
	/**
	 * 发票抬头
	 */ 
	private String invoicesOrganization;
	/**
	 * 支付总额
	 */ 
	private Double fkPayTotalFee;
	/**
	 * 支付id
	 */ 
	private String payId;
	/**
	 * 支付名称
	 */ 
	private String payName;
	/**
	 * 支付sn
	 */
	private String paySn;
	
	/**
	 * Set and read only through its accessors; toString does not print it.
	 */
	private  String status;
	
	/**
	 * Must hold serializable elements at serialization time, since default serialization writes
	 * the whole list with the order.
	 */
	private List<OGoods> goodsInfo;
	
	/**
	 * The initializer runs only on construction. Java deserialization does not run this class's
	 * constructor, so if this field were absent from an older serialized stream it would come back
	 * as 0, not 1.
	 */
	private int isCancelOrder = 1;//是否可以取消订单  0可以取消   1不可以取消
	
	/**
	 * 解密之后的手机号
	 */
	private String decipheringMobile;
	
	/**
	 * Boxed Integer, so an unset value is null rather than any of the listed codes; unbox only
	 * after a null check.
	 */
	private Integer returnOrderStatus;//退货状态   1：处理中，2：取消，3：完成
}
