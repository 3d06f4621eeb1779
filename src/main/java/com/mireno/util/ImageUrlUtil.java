/*
 * Builds full image URLs with a size marker and a connection-based quality marker. It follows the
 * same steps as ImageLoaderUtil.imgUrlLoad but has its own host lists and maps, no IGNORE branch,
 * and removes an existing marker with a regex. getImgUrl and getCdnImgUrl pass to imgUrl with the
 * CDN flag off or on; subImageUrl strips a marker; suffixDot locates the extension dot and is also
 * used by ImageLoaderUtil. availableUrlsMap pins a randomly picked host per decoded source URL,
 * and allUrlsMap maps each result back to its source.
 */
package com.mireno.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elrelio.core.util.Connectivity;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImageUrlUtil {

	// 多个域名
	public final static String[] IMG_SERVER_URL = {
			"http://pic1.img.example",
			"http://pic2.img.example",
			"http://pic3.img.example",
			"http://pic4.img.example",
	};
	
	public final static String[] CDN_IMG_SERVER_URL = {
			"http://m1.img.example",
			"http://m2.img.example",
			"http://m3.img.example",
			"http://m4.img.example",
	};

	private static final String TAG = ImageUrlUtil.class.getSimpleName();
	public static Map<String, String> allUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	/**
	 * Same role as the map in ImageLoaderUtil but a separate instance, so one source URL can get
	 * different hosts from the two classes.
	 */
	public static Map<String, String> availableUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	public static String getImgUrl(String url, String width, String height,
			Context context) {
		return imgUrl(url, width, height, context, false);
	}

	public static String getCdnImgUrl(String url, String width, String height,
			Context context) {
		return imgUrl(url, width, height, context, true);
	}

	/**
	 * Removes the part from the last "--" up to the last dot: "a--w_100_h_80.jpg" gives "a.jpg".
	 * Blank or null input gives an empty string, and a URL without "--" is returned unchanged.
	 */
	public static String subImageUrl(String url) {
		if (StringUtils.isNotBlank(url)) {
			if (url.contains("--")) {
				String endWidth = StringUtils.substring(url,
						url.lastIndexOf("."));
				url = url.substring(0, url.lastIndexOf("--")) + endWidth;
			}
		} else {
			url = "";
		}

		return url;
	}

	/**
	 * Gives width*height|Q with the same quality rules as imgUrl, e.g. 300*200|W on a fast
	 * non-Wi-Fi connection outside HD mode.
	 */
	public static String getGpx(int width, int height, Context context) {
		StringBuffer str = new StringBuffer("");
		SharedPreferences preferences = context.getSharedPreferences(
				"banggouser", Context.MODE_PRIVATE);
		boolean is_hd = preferences.getBoolean("hd_picture_mode", true);
		String isH = "";
		if (is_hd) {
			isH = "H";
		} else {
			if (Connectivity.isConnectedWifi(context)) {
				isH = "H";
			} else if (Connectivity.isConnectedFast(context)) {
				isH = "W";
			} else if (Connectivity.isConnectedMobile(context)) {
				isH = "G";
			}
		}
		str.append(width).append("*").append(height).append("|").append(isH);
		return str.toString();
	}

	/**
	 * Returns null for a blank url. Example, non-CDN in HD mode: "/img/a.png" gives a host plus
	 * "/img/a.png" with no size marker, while "/img/a.gif" gives a host plus
	 * "/img/a--w_WIDTH_h_HEIGHT.jpg"; with the CDN flag "/img/a.gif" gives a host plus
	 * "/img/a.png".
	 */
	private static String imgUrl(String url, String width, String height,
			Context context, boolean isCdnServer) {
		String generateUrl;
		if (StringUtils.isBlank(url)) {
			generateUrl = null;
		} else {
			StringBuffer sb = new StringBuffer("");
			SharedPreferences preferences = context.getSharedPreferences(
					"banggouser", Context.MODE_PRIVATE);
			boolean isIs_hd = preferences.getBoolean("hd_picture_mode", true);

			String isH = "";
			if (isIs_hd) {
				isH = "H";
			} else {
				if (Connectivity.isConnectedWifi(context)) {
					isH = "H";
				} else if (Connectivity.isConnectedFast(context)) {
					isH = "W";
				} else if (Connectivity.isConnectedMobile(context)) {
					isH = "G";
				}
			}
			try {
				url = URLDecoder.decode(url, "utf-8");
			} catch (UnsupportedEncodingException e) {
				XLog.e(TAG,
						"imgUrl urldecode error:" + e.getMessage()
								+ "     decode string:[" + url + "]", e);
			}
			String hd = "";
			if (StringUtils.equals(isH, "W")) {
				hd = "_m1";
			} else if (StringUtils.equals(isH, "G")) {
				hd = "_m2";
			}
			Random ran = new Random();
			String serverPath;
			if (availableUrlsMap.containsKey(url)) {
				serverPath = availableUrlsMap.get(url);
			} else {
				if (isCdnServer) {
					int index = ran.nextInt(CDN_IMG_SERVER_URL.length);
					serverPath = CDN_IMG_SERVER_URL[index];

				} else {
					int index = ran.nextInt(IMG_SERVER_URL.length);
					serverPath = IMG_SERVER_URL[index];
				}
				availableUrlsMap.put(url, serverPath);
			}
			// 取最后一个点号
			int last = suffixDot(url);
			// 点号前全部字符不包含后缀
			String first = StringUtils.substring(url, 0, last).trim();
			// 点号后全部字符，后缀加参数
			String end = StringUtils.substring(url, last + 1, url.length())
					.trim();

			// 去掉已有的尺寸后缀
			Pattern pattern = Pattern.compile("--[w_[0-9]+_h_[0-9]+|[0-9]+x[0-9]+].");
			// On a match against the url, first becomes everything before the match instead of the
			// suffixDot split, and a trailing _m1 or _m2 is dropped: "/img/a_m1--w_200_h_200.jpg"
			// gives "/img/a".
			Matcher matcher  = pattern.matcher(url);
			if (matcher.find()) {
				matcher.group();
				first =	url.substring(0,matcher.start());
				if (first.endsWith("_m1") || first.endsWith("_m2")) {
					first = first.substring(0, first.length() - 3);
				}
			}

			// Absolute URLs keep their own host; for them the picked host is only recorded in
			// availableUrlsMap.
			if (StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://")) {

				if (first.contains("sources")) {

					int sourcesIndex = first.indexOf("sources");
					int beforeIndex = sourcesIndex - 1;
					int comIndex = sourcesIndex - 3;
					// Inserts a slash when "sources" follows "com" directly, e.g.
					// "...comsources/a" becomes "...com/sources/a".
					if (sourcesIndex > 1 && !url.substring(beforeIndex, sourcesIndex).equals("/")
							&& url.substring(comIndex, sourcesIndex).equals("com")) {
						StringBuffer sourcesStr = new StringBuffer();
						first = sourcesStr
								.append(first.substring(0, first
										.indexOf("sources")))
								.append("/")
								.append(first.substring(first.indexOf("sources")))
								.toString();

					}
				}

				sb.append(first);
			} else {
				// Picks a host again only if the stored one is blank.
				if (StringUtils.isBlank(serverPath)) {
					if (isCdnServer) {
						int index = ran.nextInt(CDN_IMG_SERVER_URL.length);
						serverPath = CDN_IMG_SERVER_URL[index];

					} else {
						int index = ran.nextInt(IMG_SERVER_URL.length);
						serverPath = IMG_SERVER_URL[index];
					}

					availableUrlsMap.put(url, serverPath);
				}
				if (url.startsWith("/", 0)) {
					sb.append(serverPath).append(first);
				} else {
					sb.append(serverPath).append("/").append(first);
				}
			}
			if (!isCdnServer) {
				// Case-sensitive, so an upper-case PNG extension still gets a size marker.
				if (!StringUtils.endsWith(end, "png")) {
					sb.append(hd);
					sb.append("--w_").append(width);
					sb.append("_h_").append(height);
				}
			}

			// Any other extension, none, or one followed by parameters is replaced: png for CDN
			// URLs, jpg otherwise.
			if (!(StringUtils.endsWithIgnoreCase(end, "png") || StringUtils
					.endsWithIgnoreCase(end, "jpg"))) {
				if (isCdnServer) {
					end = "png";
				} else {
					end = "jpg";
				}

			}
			generateUrl = sb.toString().trim() + "." + end;
			allUrlsMap.put(generateUrl, url);
		}
		return generateUrl;
	}

	/** 后缀点号的位置：没有点号，或点号在完整地址的主机名里时，取地址的长度 */
	static int suffixDot(String url) {
		int last = StringUtils.lastIndexOf(url, '.');
		int path = url.indexOf('/', url.indexOf("//") + 2);
		if (last < 0 || ((StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://"))
				&& (path < 0 || last < path))) {
			return url.length();
		}
		return last;
	}
}
