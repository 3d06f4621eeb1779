/*
 * Holds only the message text of an error response.
 */
package com.talnolin.dalbelix.bean;

public class Error {
	public String msg;//返回错误信息内容
}
