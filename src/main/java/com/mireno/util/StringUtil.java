package com.mireno.util;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.regex.Pattern;

/** 字符串校验工具 */
public class StringUtil {

	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
	/** 区号3-4位，电话号码6-8位 */
	private static final Pattern TELEPHONE = Pattern.compile("^0\\d{2,3}-\\d{6,8}$");
	private static final Pattern BLANK = Pattern.compile("\\s*|\t|\r|\n");

	/** Length in characters, a Chinese character counting as two. */
	public static int getCharLength(String str) {
		int length = 0;
		for (int i = 0; i < str.length(); i++) {
			length += str.charAt(i) > 0x7f ? 2 : 1;
		}
		return length;
	}

	/** Only letters and digits. */
	public static boolean isNumOrChar(String str) {
		return str.matches("[0-9a-zA-Z]+");
	}

	/** Only digits. */
	public static boolean isAllNum(String str) {
		return str.matches("[0-9]+");
	}

	/** A mobile number: 11 digits starting with 1. */
	public static boolean isMobileNO(String mobile) {
		return MOBILE.matcher(mobile).matches();
	}

	/** A fixed-line number: area code - number. */
	public static boolean isTelephone(String tel) {
		return TELEPHONE.matcher(tel).matches();
	}

	/** The text without blanks, tabs and line breaks. */
	public static String replaceBlank(String str) {
		return str == null ? "" : BLANK.matcher(str).replaceAll("");
	}

	/** "k1=v1&k2=v2" (split "&") as a JSON object; null when a pair has no '='. */
	public static JSONObject string2JSON(String src, String split) {
		JSONObject json = new JSONObject();
		try {
			for (String pair : src.split(split)) {
				int eq = pair.indexOf('=');
				if (eq < 0) {
					return null;
				}
				json.put(pair.substring(0, eq), pair.substring(eq + 1));
			}
		} catch (JSONException e) {
			return null;
		}
		return json;
	}
}
