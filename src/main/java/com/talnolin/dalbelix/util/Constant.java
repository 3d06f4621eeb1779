package com.talnolin.dalbelix.util;

/**
 * 常量类。<br>
 * 
 */
public class Constant {

	/**
	 * 共享配置中的保存值。<br>
	 */
	public static final String SHARED_PREFERENCES_BANG_GO = "bang_go";
	/**
	 * 共享配置中的保存值。<br>
	 */
	public static final String SHARED_PREFERENCES_BANG_GO_KEY_BACKGROUND = "background";
	/**
	 * 返回码：成功。<br>
	 */
	public static final String RIGHT_CODE = "1001";
	/**
	 * 返回码1002。<br>
	 */
	public static final String ERROR_CODE_2 = "1002";
	/**
	 * 返回码1003。<br>
	 */
	public static final String ERROR_CODE_3 = "1003";
	/**
	 * 返回码1005。<br>
	 */
	public static final String ERROR_CODE_5 = "1005";

	/**
	 * 生成服务器用的码的程序要用。<br>
	 */
	public static final String COMPANY_STR = "YOUR_COMPANY_STR";

	/**
	 * 请求服务器的域名。<br>
	 */
	public static final String HOST = "http://mobile.shop.example/MobileSrv/api/";
}
