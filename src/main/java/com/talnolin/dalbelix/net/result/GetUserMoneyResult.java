/*
 * Result extending BaseResult that carries the user's money as a double.
 */
package com.talnolin.dalbelix.net.result;

public class GetUserMoneyResult extends BaseResult {
  public double userMoney;
  
}
