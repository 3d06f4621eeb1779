/*
 * Registration result extending BaseResult that carries the registered User.
 */
package com.talnolin.dalbelix.net.result;

import com.talnolin.dalbelix.bean.User;

public class RegUserResult extends BaseResult {// 注册用户
    public User userInfo;
}
