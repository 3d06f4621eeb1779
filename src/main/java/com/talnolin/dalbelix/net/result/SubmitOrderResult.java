package com.talnolin.dalbelix.net.result;

/** 银联支付订单信息 (sign.do/chinapay): the fields of the order the UnionPay plugin is handed */
public class SubmitOrderResult extends BaseResult {
	public String error;
	public String merchantName;
	public String merchantId;
	public String merchantOrderId;
	public String merchantOrderTime;
	public String merchantOrderAmt;
	public String merchantOrderDesc;
	public String transTimeout;
	public String backEndUrl;
	public String sign;
	public String merchantPublicCert;
}
