/*
 * Result holding the available points value, a Pager and a list of UserPoint entries.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.Pager;
import com.talnolin.dalbelix.bean.UserPoint;

import java.util.List;

public class GetUserPointsListResult extends BaseResult {
  /**
   * 积分可用值
   */
  public Points points;
  public Pager pager;
  public List<UserPoint> list;
  
  /**
   * Wraps pointsValue in its own object rather than a bare string field.
   */
  public static class Points {
    public String pointsValue;
  }
}
