/*
 * Sends form-encoded POST requests to the server and turns the reply into a JSONObject, mapping
 * each failure to an MException code. getJSONObject resolves the path with Utility.toServer, logs
 * the request line, calls Request.handleRSA on the parameters, then executes through one shared
 * HttpClient. That client is created lazily with a thread-safe connection manager and 20-second
 * connect and read timeouts. A status other than 200 raises EXCEPTION_NET, and a body that is not
 * valid JSON yields null.
 */
package com.mireno.util;

import com.talnolin.dalbelix.net.Request;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:connect to server
 */
public class HttpConnector {

	private static HttpClient httpClient;
	private static final String TAG = "HttpConnector";


	// 获取httpClient
	private static synchronized HttpClient getHttpClient() {

		// These parameters are built on every call but only take effect when the shared client is
		// first created.
		HttpParams httpParameters = new BasicHttpParams();

		HttpConnectionParams.setConnectionTimeout(httpParameters, 20000);
		HttpConnectionParams.setSoTimeout(httpParameters, 20000);

		if (null == httpClient) {
			httpClient = new DefaultHttpClient(new ThreadSafeClientConnManager(httpParameters,
					new DefaultHttpClient(httpParameters).getConnectionManager().getSchemeRegistry()),
					httpParameters);
		}
		return httpClient;
	}

	/**
	 * request by post
	 * 
	 * @param urlPath
	 * @param lparams
	 * @return the parsed response, or null if it is not valid JSON
	 * @throws MException
	 */
	public static JSONObject getJSONObject(String urlPath,
			List<NameValuePair> lparams) throws MException {

		JSONObject json = null;

		// Unknown-host and socket errors map to EXCEPTION_NET_SOCKET_EXCEPTION, socket timeouts to
		// EXCEPTION_NET_TIMEOUT, and any other failure to EXCEPTION_NET.
		try {

			HttpClient httpClient = HttpConnector.getHttpClient();
			HttpPost httpPost = new HttpPost(Utility.toServer(urlPath));
			XLog.i(TAG,String.valueOf(httpPost.getRequestLine()));
			XLog.dumpLogToSDCard(String.valueOf(httpPost.getRequestLine()));
			// Runs before the entity is built, so any change it makes to lparams is what gets
			// encoded into the body.
			Request.handleRSA(urlPath, lparams);
			XLog.i(TAG,lparams.toString());
			httpPost.setEntity(new UrlEncodedFormEntity(lparams, "UTF-8"));
			StringBuilder sb = new StringBuilder();

			HttpResponse httpResponse = null;
			// 最多尝试三次
			for (int i = 0; i < 3; i++) {
				try {
					httpResponse = httpClient.execute(httpPost);
					break;
				} catch (Exception e) {
					if (i == 2){
						throw e;
					}
					Thread.sleep(500);
				}
			}

			// httpResponse is non-null here because the loop either breaks after a successful
			// execute or throws.
			int res = httpResponse.getStatusLine().getStatusCode();
			XLog.i(TAG,"StatusCode:"+res);
			XLog.dumpLogToSDCard(String.valueOf(res));
			if (res == 200) {
				BufferedReader br = new BufferedReader(new InputStreamReader(
						httpResponse.getEntity().getContent()));
				String line = null;
				// Lines are joined without their line breaks, which JSON parsing does not need.
				while ((line = br.readLine()) != null) {
					sb.append(line);
				}
				XLog.i(TAG,sb.toString());
				json = new JSONObject(sb.toString());
			} else {
				if (httpResponse.getEntity() != null) {
					// Drains the unread body so the pooled connection can be reused before the
					// error is raised.
					httpResponse.getEntity().consumeContent();
				}
				// This MException is itself caught by the generic handler below and rethrown as a
				// new MException with the same EXCEPTION_NET code.
				throw new MException(MException.EXCEPTION_NET);
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
			throw new MException(MException.EXCEPTION_NET_SOCKET_EXCEPTION);
		} catch (JSONException e) {
			// Invalid JSON is only logged, so the method returns null rather than throwing.
			e.printStackTrace();
		}catch(SocketTimeoutException e){
			e.printStackTrace();
			throw new MException(MException.EXCEPTION_NET_TIMEOUT);
		} catch (SocketException se){
			se.printStackTrace();
			throw new MException(MException.EXCEPTION_NET_SOCKET_EXCEPTION);
		} catch (Exception e) {
			e.printStackTrace();
			throw new MException(MException.EXCEPTION_NET);
		}

		return json;

	}

	public static JSONArray getJSONArray(JSONObject jb, String key) {
		JSONArray ja = null;
		try {
			// Returns null, after printing the trace, when key is missing or its value is not an
			// array.
			ja = jb.getJSONArray(key);


		} catch (JSONException e) {
			e.printStackTrace();

		}

		return ja;
	}

	/**
	 * gen name value pair
	 * 
	 * @param name
	 * @param value
	 * @return
	 */
	public static NameValuePair getNameValuePair(String name, String value) {
		NameValuePair nameValuePair = new BasicNameValuePair(name, value);
		return nameValuePair;
	}

	/**
	 * add name value pair into list
	 * @param lst
	 * @param name
	 * @param value
	 */
	public static void setListNameValuePair(List<NameValuePair> lst,
			String name, String value) {
		if (null == lst) {
			lst = new ArrayList<NameValuePair>();
		}
		NameValuePair nameValuePair = new BasicNameValuePair(name, value);
		lst.add(nameValuePair);
	}
}
