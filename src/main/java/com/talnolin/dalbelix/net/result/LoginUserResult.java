/*
 * Login result carrying the User and a quick-registration first-login flag; serializable.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.User;

import java.io.Serializable;

public class LoginUserResult extends BaseResult implements Serializable {// 用户登录
  /**
   * Fixed stream id; serializing this also requires User to be serializable.
   */
  private static final long serialVersionUID = 7026384710689366122L;
  public User userInfo;
  /**
   * 快速登录首次登陆提示
   */
  public boolean quickRegFirstLogin;
}
