/*
 * Checked exception that carries one of the integer codes below and no message, so callers branch
 * on getExceptionCode.
 */
package com.mireno.util;

public class MException extends Exception {

	private static final long serialVersionUID = 5186837771859648532L;

	/**
	 * Stays 0 when the no-argument constructor is used, a value none of the constants use.
	 */
	private int exceptionCode;

	public static final int EXCEPTION_NET = 8192;

	public static final int EXCEPTION_NET_TIMEOUT = 8194;
	
	public static final int EXCEPTION_NET_SOCKET_EXCEPTION = 8195;

	public static final int EXCEPTION_JSON_PARSE = 8196;
	
	public static final int NOT_SD_CARD = 8197;
	
	public static final int NOT_ENOUGHT_SPACE = 8198;

	public MException() {
		super();
	}

	public MException(int exceptionCode) {
		super();
		this.exceptionCode = exceptionCode;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}

}
