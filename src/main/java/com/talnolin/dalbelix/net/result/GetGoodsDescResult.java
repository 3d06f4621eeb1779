/*
 * Holds the description both as a String and as an InputStream.
 */
package com.talnolin.dalbelix.net.result;

import java.io.InputStream;

public class GetGoodsDescResult extends BaseResult {

	/** 源目标字符串 */
	public String htmlString;
	/** 源目标流 */
	public InputStream htmlInputStream;
}
