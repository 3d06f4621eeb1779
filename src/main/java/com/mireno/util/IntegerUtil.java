package com.mireno.util;

import java.math.BigDecimal;

/** 数值工具 */
public class IntegerUtil {

	/** The value rounded half up to the given number of decimals. */
	public static double round(double value, int scale) {
		return new BigDecimal(Double.toString(value)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
	}
}
