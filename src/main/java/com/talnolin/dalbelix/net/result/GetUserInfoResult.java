/*
 * Result extending BaseResult that carries one User object in userInfo.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.User;

public class GetUserInfoResult extends BaseResult {
  public User userInfo;
  
}
