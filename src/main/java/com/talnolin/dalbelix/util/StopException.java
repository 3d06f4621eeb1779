/*
 * Checked error carrying an int code that classes a failure as network, timeout or data parsing.
 * Because it extends Throwable rather than Exception, a catch of Exception does not intercept it.
 * getErrorCodeDesc turns the code into a Chinese message, and the static converter maps it to the
 * matching MException code. Both switches group the codes the same way.
 */
package com.talnolin.dalbelix.util;

import com.mireno.util.MException;

/**
 * 该类作用： 用于明确界定错误类型，以便顶层应用提示用户精确的提示信息。
 * 
 */
public class StopException extends Throwable {

	private static final long serialVersionUID = 9194895612235903412L;

	/*
	 * 网络打开异常
	 */
	public static final int ERROR_CODE_STATUS = 12289;

	/*
	 * 网络超时异常
	 */
	public static final int ERROR_CODE_SOCKETTIMEOUTEXCEPTION = 12290;

	/*
	 * 解析异常
	 */
	public static final int ERROR_CODE_PARSER = 16384;
	public static final int ERROR_CODE_JSONTOOBJECTPARSER = 16385;
	public static final int ERROR_CODE_JSONPARSEEXCEPTION = 16386;
	public static final int ERROR_CODE_JSONMAPPINGEXCEPTION = 16387;
	/*
	 * 发送请求异常
	 */
	public static final int ERROR_CODE_SEND_REQUEST = 0x00001001;
	/*
	 * 打开HttpResponseEntity异常
	 */
	public static final int ERROR_CODE_OPEN_RESPONSE_ENTITY = 0x00002001;

	private int errorCode;

	public int getErrorCode() {
		return errorCode;
	}

	public String getErrorCodeDesc() {
		return getErrorDiscription(errorCode);
	}

	public StopException(int errorCode, String detailMessage) {
		super(detailMessage);
		this.errorCode = errorCode;
	}

	public StopException(int erroeCode, Throwable throwable) {
		super(throwable);
		this.errorCode = erroeCode;
	}

	/**
	 * Codes outside the listed cases keep the default unknown-error text.
	 */
	private static String getErrorDiscription(int errorCode) {
		String eDes = "未知异常";
		switch (errorCode) {
		case ERROR_CODE_OPEN_RESPONSE_ENTITY:
		case ERROR_CODE_SEND_REQUEST:
		case ERROR_CODE_STATUS:
			eDes = "网络异常";
			break;
		case ERROR_CODE_SOCKETTIMEOUTEXCEPTION:
			eDes = "网络超时";
			break;
		case ERROR_CODE_PARSER:
		case ERROR_CODE_JSONTOOBJECTPARSER:
		case ERROR_CODE_JSONPARSEEXCEPTION:
		case ERROR_CODE_JSONMAPPINGEXCEPTION:
			eDes = "数据解析异常";
			break;
		}
		return eDes;
	}

	/**
	 * Unlisted codes fall back to the socket exception code, the same value the network group maps
	 * to. Timeouts map to EXCEPTION_NET_TIMEOUT and every parse code maps to EXCEPTION_JSON_PARSE.
	 */
	public static int convertStopExceptionCodeToMExceptionCode(int errorcode) {
		int mErrorCode = MException.EXCEPTION_NET_SOCKET_EXCEPTION;
		switch (errorcode) {
		case ERROR_CODE_OPEN_RESPONSE_ENTITY:
		case ERROR_CODE_SEND_REQUEST:
		case ERROR_CODE_STATUS:
			mErrorCode = MException.EXCEPTION_NET_SOCKET_EXCEPTION;
			break;
		case ERROR_CODE_SOCKETTIMEOUTEXCEPTION:
			mErrorCode = MException.EXCEPTION_NET_TIMEOUT;
			break;
		case ERROR_CODE_PARSER:
		case ERROR_CODE_JSONTOOBJECTPARSER:
		case ERROR_CODE_JSONPARSEEXCEPTION:
		case ERROR_CODE_JSONMAPPINGEXCEPTION:
			mErrorCode = MException.EXCEPTION_JSON_PARSE;
			break;
		}
		return mErrorCode;
	}

}
