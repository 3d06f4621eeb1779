/*
 * Logout result type that adds no fields to BaseResult.
 */
package com.talnolin.dalbelix.net.result;

public class LogoutResult extends BaseResult {// 用户登出

}
