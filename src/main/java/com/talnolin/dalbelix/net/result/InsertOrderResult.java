/*
 * Result extending BaseResult that carries the number of a submitted order.
 */
package com.talnolin.dalbelix.net.result;

public class InsertOrderResult extends BaseResult {// 提交订单
  /**
   * 订单号
   */
  public String orderSn;
}
