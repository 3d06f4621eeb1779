/*
 * Adds a list of Ship entries, each with a code, a name, an integer price and an is_cod flag.
 */
package com.talnolin.dalbelix.net.result;

import java.util.List;

/** 选择支付方式 */
public class ChoosePaymentResult extends BaseResult {

	/** 配送方式集合 */
	public List<Ship> shipList;

	public static class Ship {
		/** 配送方式代码 */
		public String shippingCode;
		/** 配送方式名称 */
		public String shippingName;
		/** 配送方式费用 */
		public Integer shippingPrice;
		/** 1则不支持货到付款 0 支持货到付款 */
		public Integer is_cod;
	}
}
