package com.mireno.stat.http;

/** String checks of the statistics code. */
public class StringUtils {

	/** Null, empty or only whitespace. */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}
}
