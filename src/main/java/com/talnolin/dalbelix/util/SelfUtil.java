/*
 * Standalone check that parses a JSON literal with an unquoted key, copies its rsc value into a
 * BaseInfo and its absent msg, which optString reads as an empty string, then discards the result.
 */
package com.talnolin.dalbelix.util;

import com.mireno.model.BaseInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SelfUtil {

	public static void main(String[] args) {
		ShowJosn();
	}

	static void ShowJosn() {
		try {
			JSONObject jobject = new JSONObject("{rsc:\"1001\"}");
			BaseInfo baseInfo = new BaseInfo();
			baseInfo.setRsc(jobject.getString("rsc"));
			baseInfo.setMsg(jobject.optString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
