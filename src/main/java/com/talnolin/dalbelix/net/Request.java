/*
 * Builds an HTTP request from a host, a method name, an action path and name/value parameters, and
 * runs it through a Connector. Setters return the same instance so calls can be chained. The
 * constructor passes the host through Utility.toServer, while setHost stores its argument
 * unchanged. getHttpUriRequest reads the pairs through getParameters, which first lets handleRSA
 * append a sign pair for certain actions. It then builds either a GET with a URL-encoded query
 * string or a POST with a UTF-8 form body.
 */
package com.talnolin.dalbelix.net;

import com.talnolin.dalbelix.util.StopException;
import com.talnolin.dalbelix.util.Utility;
import com.talnolin.dalbelix.util.XLog;
import com.mireno.util.RSAUtils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

/** 网络请求 */
public class Request {
	
	/** GET 请求 */
	public static final String METHOD_GET = "GET";
	/** Post 请求 */
	public static final String METHOD_POST= "POST";
	private static final String TAG = "Request";
	/**
	 * Created once in the constructor; execute passes this whole request to it and returns its
	 * response stream.
	 */
	private Connector mConnector;
	/** 主机 */
	private String mHost;
	/** 网络请求的方法 */
	private String mMethod;
	/** 网络请求的行为 */
	private String mAction;
	/** 网络请求的http请求头 */
	private List<Header> mRequestHeaders = new ArrayList<Header>();
	/** 网络请求的参数 */
	private List<NameValuePair> mParameters = new ArrayList<NameValuePair>();
	
	/** 
	 * 网络请求
	 * @param host 网络请求的主机
	 * @param method 网络请求的方法，例如：GET
	 * @param action 网络请求的行为，例如：lostPwd.do
	 */
	public Request(String host, String method, String action) {
		mHost = Utility.toServer(host);
		mMethod = method;
		mAction = action;
		mConnector = new Connector();
	}
	
	/** 设置网络请求的主机 */
	public Request setHost(String host) {
		mHost = host;
		return this;
	}
	
	/** 获取网络请求的主机 */
	public String getHost() {
		return mHost;
	};
	
	/** 设置网络请求的方法 */
	public Request setMethod(String method) {
		mMethod = method;
		return this;
	}
	
	/** 获取网络请求的方法 */
	public String getMethod() {
		return mMethod;
	}
	
	/** 设置网络请求的行为 */
	public Request setAction(String action) {
		mAction = action;
		return this;
	}
	
	/** 获取网络请求的行为 */
	public String getAction() {
		return mAction;
	}
	
	/** 添加网络请求的参数 */
	public Request addParameters(String parameter, String value) {
		// A null value skips the pair entirely, so it is neither sent nor part of the signature.
		if (value != null) {
			mParameters.add(new BasicNameValuePair(parameter, value));
		}
		return this;
	}
	
	/** 获取网络请求的参数集合 */
	public List<NameValuePair> getParameters() {
		// handleRSA appends the sign pair to mParameters itself, so the returned list already
		// holds it, computed only from pairs added before this call.
		handleRSA(getAction(), mParameters);
		
		XLog.d(TAG, "parameters count:" + mParameters.size());
		return mParameters;
	}
	
	/** 添加请求参数头 */
	public Request addRequestHeader(String header, String value) {
		if (header == null) {
			throw new NullPointerException("header cannot be null");
		}
		// A colon would clash with the name: value form of a header line, so such names are
		// rejected; a null value is stored as an empty string.
		if (header.contains(":")) {
			throw new IllegalArgumentException("header may not contain ':'");
		}
		if (value == null) {
			value = "";
		}
		mRequestHeaders.add(new BasicHeader(header, value));
		return this;
	}
	
	/** 将请求参数封装成一个请求实体类  */
	public HttpUriRequest getHttpUriRequest()  {
		// Matching ignores case, so get or Post also work; a null or any other method ends in
		// InvalidParameterException.
		if (METHOD_GET.equalsIgnoreCase(getMethod())) {
			/* 获取GET请求参数 */
			List<NameValuePair> params = getParameters();
			/* 拼接GET请求路径字符串 */
			StringBuilder sb = new StringBuilder();
			// Host and action are concatenated with no separator added here.
			sb.append(getHost()).append(getAction());
			// The question mark appears only when at least one pair exists, counting a sign pair
			// added by getParameters.
			if(params.size() > 0){
				sb.append("?");
			}
			for (int i = 0; i < params.size(); i++) {
				NameValuePair nv = params.get(i);
				if (i != 0) {
					sb.append("&");
				}
				// Names and values are URL-encoded as UTF-8 before joining; a=1 and b=2 give
				// host+action?a=1&b=2.
				sb.append(encodeUrl(nv.getName())).append("=").append(encodeUrl(nv.getValue()));
			}
			/* 将GET请求路径字符串封装成对象 */
			HttpGet httpGet = new HttpGet(sb.toString());
			return httpGet;
		} else if (METHOD_POST.equalsIgnoreCase(getMethod())) {
			/* 获取POST请求路径 */
			String host = getHost();
			String action = getAction();
			/* 将POST请求路径封装成为一个对象 */
			HttpPost postMethod = new HttpPost(host + action);
			/* 将POST请求参数封装成UrlEncodedFormEntity实体 */
			UrlEncodedFormEntity uefe;
			try {
				uefe = new UrlEncodedFormEntity(getParameters(), "UTF-8");
				/* 将UrlEncodedFormEntity实体设置给postMethod */
				postMethod.setEntity(uefe);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			
			return postMethod;
			
		} else {
			/* 抛出错误异常 */
			throw new InvalidParameterException("Requst method must be METHOD_GET" + " or METHOD_POST.");
		}
	}
	
	/* 
	 * 执行网络请求
	 * return 执行请求之后返回的响应流
	 */
	public InputStream execute() throws StopException {
		return mConnector.excecuteRequest(this);
	}
	
	/** 给请求添加RSA签名 **/
	public static void handleRSA(String action, List<NameValuePair> parameters) {
		XLog.d(TAG, "handleRSA()");
		// Signing happens only when isNeedRSA matches and the list is non-null; action must be
		// non-null because endsWith is called on it.
		if (isNeedRSA(action) && (parameters != null)) {
			/* 生成源字符串 */
			StringBuilder sb = new StringBuilder();
			// Pairs are joined in list order as name=value with &, without escaping; a null value
			// gives name= alone, so a=1, terNo=5, b=2 yields a=1&b=2.
			for (int i = 0; i < parameters.size(); i++) {
				NameValuePair pair = parameters.get(i);
				String name = pair.getName();
				String value = pair.getValue();
				// terNo、weblogId 不参与签名
				if ("terNo".equals(name) || "weblogId".equals(name)) {
					continue;
				}
				// 插入订单时，以下参数不参与签名
				if (action.endsWith("insertOrder.do")) {
					// These five names are dropped only for insertOrder.do; insertTeamOrder.do
					// does not end with that suffix, so its pairs are all signed.
					if ("bestTime".equals(name) || "invPayee".equals(name)
							|| "invContent".equals(name)
							|| "postscript".equals(name)
							|| "surplus".equals(name)) {
						continue;
					}
				}
				if (sb.length() != 0) {
					sb.append("&");
				}
				sb.append(name).append("=");
				if (value != null) {
					sb.append(value);
				}
			}
			// The encrypted string is appended under the name sign, after all original pairs.
			String content = sb.toString();
			/* 生成签名字符串 */
			String sign = RSAUtils.encrypt(content);
			/* 添加签名到请求参数中 */
			parameters.add(new BasicNameValuePair("sign", sign));
		}
	}
	
	/** 判断是否需要RSA签名 **/
	private static boolean isNeedRSA(String action) {
		return action.endsWith("loginUser.do") || action.endsWith("regUser.do")
				|| action.endsWith("updateCartNum.do")
				|| action.endsWith("insertOrder.do")
				|| action.endsWith("bindCard.do")
				|| action.endsWith("updatePwd.do")
				|| action.endsWith("insertTeamOrder.do");
	}
	
	/** 对GET请求参数进行UTF-8编码 **/
	private static String encodeUrl(String s) {
		if (s == null) {
			return null;
		}
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			throw new RuntimeException(e);
		}
	}
}
