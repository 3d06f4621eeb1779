/*
 * Extends RegUserResult, adding help HTML as a String and as an InputStream.
 */
package com.talnolin.dalbelix.net.result;

import java.io.InputStream;

public class GetHelpActInfoResult extends RegUserResult {

	/** 帮助信息的html字符串 */
	public String htmlString;
	/** 帮助信息的html流 */
	public InputStream htmlStream;
}
