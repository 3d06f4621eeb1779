/*
 * Posts a map of parameters as a URL-encoded UTF-8 form over HttpURLConnection and reads the whole
 * reply as UTF-8 text. It blocks the calling thread while it does so.
 */
package com.mireno.stat.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/** Form posts of the statistics upload. */
public class HttpUtils {

	/**
	 * Milliseconds, used for both the connect and the read timeout.
	 */
	private static final int TIMEOUT = 20000;

	/** Posts the parameters as a UTF-8 form; the reply body, or null when the post fails. */
	public static String httpPostString(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				// Puts '&' only between pairs, never before the first one.
				if (body.length() > 0) {
					body.append('&');
				}
				// Keys and values are URL-encoded; null or whitespace-only values are sent empty.
				// Example: {"a":"x y","b":null} becomes "a=x+y&b=".
				body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
						.append(URLEncoder.encode(StringUtils.isBlank(e.getValue()) ? "" : e.getValue(), "UTF-8"));
			}
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(body.toString().getBytes("UTF-8"));
			out.close();
			// Any status other than 200, including other 2xx codes, gives null without reading the
			// body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[1024];
			for (int n; (n = in.read(buf)) != -1;) {
				bytes.write(buf, 0, n);
			}
			in.close();
			return bytes.toString("UTF-8");
		} catch (Exception e) {
			return null;
		} finally {
			// Runs on every path to release the connection.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
