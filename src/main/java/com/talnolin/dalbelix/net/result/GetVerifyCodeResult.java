/*
 * Result extending BaseResult that carries one verification code string.
 */
package com.talnolin.dalbelix.net.result;

public class GetVerifyCodeResult extends BaseResult {
  /**
   * 校验码
   */
  public String code;
}
