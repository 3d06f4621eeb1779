/*
 * Result extending BaseResult with a long R value and an integer status.
 */
package com.talnolin.dalbelix.net.result;

public class GetTeamGoodsTimeResult extends BaseResult {
  public long R;
  public int status;
  
}
