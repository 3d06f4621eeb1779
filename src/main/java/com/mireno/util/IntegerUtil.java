package com.mireno.util;

/** 数值工具 */
public class IntegerUtil {

	/** The value rounded half up to the given number of decimals. */
	public static double round(double value, int scale) {
		return AndroidUtil.round(value, scale);
	}
}
