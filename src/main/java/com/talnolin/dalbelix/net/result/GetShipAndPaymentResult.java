package com.talnolin.dalbelix.net.result;

import com.mireno.model.Payment;
import com.mireno.model.Shipping;

import java.util.List;

/** 获得支付列表 */
public class GetShipAndPaymentResult extends BaseResult {

	/** 支付方式 */
	public List<Payment> payment;
	/** 配送方式 */
	public List<Shipping> shipping;

}
