/*
 * Turns a stored image path into a full image URL carrying a size marker and, on slower
 * connections, a quality marker. The quality comes from the hd_picture_mode preference, whose
 * default of true forces full quality, or else from the connection type. imgUrl and cdnImgUrl both
 * go through imgUrlLoad, which picks a host from the plain or CDN list; imgUrlC2mOrderLoad repeats
 * the same steps with the plain list and a WxH marker. Both share two static maps:
 * availableUrlsMap keeps the host picked for each decoded source URL so later calls reuse it, and
 * allUrlsMap maps each generated URL back to its source. The extension dot is found with
 * ImageUrlUtil.suffixDot.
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

/**
 * @Describe 判断网络环境图片
 */
public class ImageLoaderUtil {
	/**
	 * Generated URL to the decoded source URL it was built from, in insertion order;
	 * Collections.synchronizedMap makes each single get or put lock the map.
	 */
	public static Map<String, String> allUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	/**
	 * Decoded source URL to the host chosen for it; once an entry exists, that URL gets the same
	 * host on every call, and no code here removes entries.
	 */
	public static Map<String, String> availableUrlsMap = Collections
			.synchronizedMap(new LinkedHashMap<String, String>());

	public static final int DEFAULT_IMAGE = 1;
	public static final int DEFAULT_IMAGE_LAND = 2;
	public static final int DEFAULT_IMAGE_SQUARE = 3;

	/**
	 * Hosts for relative paths in imgUrl and imgUrlC2mOrderLoad; one is picked at random for each
	 * source URL not yet in availableUrlsMap.
	 */
	public final static String[] IMG_SERVER_URL = {
			"http://pic1.img.example",
			"http://pic2.img.example",
			"http://pic3.img.example",
			"http://pic4.img.example"
	};
	
	/**
	 * Hosts used by cdnImgUrl; URLs built on these get no size or quality marker.
	 */
	public final static String[] CDN_IMG_SERVER_URL = {
			"http://m1.img.example",
			"http://m2.img.example",
			"http://m3.img.example",
			"http://m4.img.example"
	};

	private static final String TAG = ImageLoaderUtil.class.getSimpleName();

	/**
	 * Returns width*height|Q, e.g. 300*200|H: Q is H in HD mode or on Wi-Fi, W on a fast
	 * connection, G on another mobile connection, and empty when none match.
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
	 * 普通图片服务器地址
	 */
	 public static String imgUrl(String url, String width, String height,
	 Context context){
		
		return imgUrlLoad(url, width, height, context, false);
	 }
	
	 public static String cdnImgUrl(String url, String width, String height,
	 Context context){
		
		return imgUrlLoad(url, width, height, context, true);
	 }
	
	 /**
	  * Returns null for a blank url. Example, non-CDN in HD mode: "/img/a_m1--w_200_h_200.jpg"
	  * with width 100 and height 80 becomes the picked host plus "/img/a--w_100_h_80.jpg", and
	  * that result is recorded in allUrlsMap.
	  */
	 private static String imgUrlLoad(String url, String width, String height,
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
			// If decoding reports an unsupported encoding, it is logged and the undecoded url is
			// used from here on, including as the map key.
			try {
				url = URLDecoder.decode(url, "utf-8");
			} catch (UnsupportedEncodingException e) {
				XLog.e(TAG,
						"imgUrl urldecode error:" + e.getMessage()
								+ "     decode string:[" + url + "]", e);
			}
			// W maps to _m1 and G to _m2; H and an empty quality add no marker.
			String hd = "";
			if (StringUtils.equals(isH, "W")) {
				hd = "_m1";
			} else if (StringUtils.equals(isH, "G")) {
				hd = "_m2";
			}
			Random ran = new Random();
			String serverPath;
			// The first call for a URL fixes its host; the fresh Random only matters for URLs not
			// seen before.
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
			int last = StringUtils.lastIndexOf(url, '.');
			String lastStr;
			if (last > 0) {
				lastStr = StringUtils.substring(url, last);
			} else {
				lastStr = StringUtils.substring(url, 0, last);
			}
			// Gives the fixed drawable URI when the text after the last dot ends with /IGNORE or
			// /ignore, e.g. ".b/ignore" has length 9 and the marker starts at 2 = 9 - 7; no
			// network URL or allUrlsMap entry is made then.
			if ((lastStr.contains("IGNORE") && lastStr.lastIndexOf("/IGNORE") == lastStr
					.length() - 7)
					|| (lastStr.contains("ignore") && lastStr
							.lastIndexOf("/ignore") == lastStr.length() - 7)) {
				generateUrl = "drawable://2130837759";
			} else {
				// Uses suffixDot rather than the last dot found above, so a dot in the host of an
				// absolute URL is not taken as the extension.
				last = ImageUrlUtil.suffixDot(url);

				// 点号前全部字符不包含后缀
				String first = StringUtils.substring(url, 0, last).trim();
				// 点号后全部字符，后缀加参数
				String end = StringUtils.substring(url, last + 1, url.length())
						.trim();
				// Strips a size marker already in the path, together with a quality marker just
				// before it, so a generated URL passed back in does not stack markers:
				// "/img/a_m1--w_200_h_200" becomes "/img/a".
				if (first.contains("--w_") && first.contains("_h_")) {
					int i = first.indexOf("--w_");
					first = first.substring(0, i);
					if (first.endsWith("_m1") || first.endsWith("_m2")) {
						first = first.substring(0, first.length() - 3);
					}
				}
				// Absolute URLs keep their own host; for them the picked serverPath is only
				// recorded in the map.
				if (StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://")) {

					if (first.contains("sources")) {

						int sourcesIndex = first.indexOf("sources");
						int beforeIndex = sourcesIndex - 1;
						int comIndex = sourcesIndex - 3;
						// Inserts a slash when "sources" follows "com" directly, e.g.
						// "...comsources/a" becomes "...com/sources/a"; indexing into url matches
						// first because first is a prefix of url.
						if (sourcesIndex > 1 && !url.substring(beforeIndex, sourcesIndex).equals("/")
								&& url.substring(comIndex, sourcesIndex).equals("com")) {
							StringBuffer sourcesStr = new StringBuffer();
							first = sourcesStr
									.append(first.substring(0, first.indexOf("sources")))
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
					// Adds the slash only when the path lacks one, so host and path never meet
					// with two slashes or none.
					if (url.startsWith("/", 0)) {
						sb.append(serverPath).append(first);
					} else {
						sb.append(serverPath).append("/").append(first);
					}
				}
				if (!isCdnServer) {
					// This png check is case-sensitive, so an upper-case PNG extension still gets
					// a size marker.
					if (!StringUtils.endsWith(end, "png")) {
						sb.append(hd);
						sb.append("--w_").append(width);
						sb.append("_h_").append(height);
					}
				}

				// Any other extension, none, or one followed by parameters such as jpg?v=2 is
				// replaced: png for CDN URLs, jpg otherwise.
				if (!(StringUtils.endsWithIgnoreCase(end, "png")
						|| StringUtils.endsWithIgnoreCase(end, "jpg"))) {
					if (isCdnServer) {
						end = "png";
					} else {
						end = "jpg";
					}
				}
				generateUrl = sb.toString().trim() + "." + end;
				allUrlsMap.put(generateUrl, url);
			}
		}
		return generateUrl;
	}
	 
	/**
	 * Same steps as imgUrlLoad but always with the plain host list, a --WIDTHxHEIGHT marker and
	 * jpg as default extension: "/img/a.jpg" with 100 and 80 gives a host plus
	 * "/img/a--100x80.jpg".
	 */
	public static String imgUrlC2mOrderLoad(String url, String width, String height, Context context) {

		String generateUrl;
		if (StringUtils.isBlank(url)) {
			generateUrl = null;
		} else {
			StringBuffer sb = new StringBuffer("");
			SharedPreferences preferences = context.getSharedPreferences("banggouser",  Context.MODE_PRIVATE);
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
				url = URLDecoder.decode(url,"utf-8");
			} catch (UnsupportedEncodingException e) {
				XLog.e(TAG, "imgUrl urldecode error:" + e.getMessage()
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
				int index = ran.nextInt(IMG_SERVER_URL.length);
				serverPath = IMG_SERVER_URL[index];
				availableUrlsMap.put(url, serverPath);
			}
			// 取最后一个点号
			int last = StringUtils.lastIndexOf(url, '.');
			String lastStr;
			if(last > 0) {
				lastStr = StringUtils.substring(url, last);
			} else {
				lastStr = StringUtils.substring(url, 0, last);
			}
			if ((lastStr.contains("IGNORE") && lastStr.lastIndexOf("/IGNORE") == lastStr.length() - 7)
					|| (lastStr.contains("ignore") && lastStr.lastIndexOf("/ignore") == lastStr.length() - 7)) {
				generateUrl = "drawable://2130837759";
			} else {
				last = ImageUrlUtil.suffixDot(url);

				// 点号前全部字符不包含后缀
				String first = StringUtils.substring(url, 0, last).trim();
				// 点号后全部字符，后缀加参数
				String end = StringUtils.substring(url, last + 1, url.length()).trim();
				// Cuts at the first "--" whenever the path also holds an "x" anywhere, not only
				// inside a marker: "/img/box--v2" becomes "/img/box".
				if(first.contains("--") && first.contains("x")) {
					int i = first.indexOf("--");
					first = first.substring(0, i);
					if (first.endsWith("_m1") || first.endsWith("_m2")) {
						first = first.substring(0, first.length() - 3);
					}
				}
				if (StringUtils.startsWith(url, "http://") || StringUtils.startsWith(url, "https://")) {
					
					if(first.contains("sources")){
						
						int sourcesIndex = first.indexOf("sources");
						int beforeIndex = sourcesIndex - 1;
						int comIndex = sourcesIndex - 3;
						if(sourcesIndex > 1 && !url.substring(beforeIndex, sourcesIndex).equals("/") && url.substring(comIndex, sourcesIndex).equals("com")) {
							StringBuffer sourcesStr = new StringBuffer();
							first = sourcesStr.append(first.substring(0,first.indexOf("sources"))).append("/")
									.append(first.substring(first.indexOf("sources"))).toString();
								
						} 
					}
					
					sb.append(first);
				} else {
					if (StringUtils.isBlank(serverPath)) {
						int index = ran.nextInt(IMG_SERVER_URL.length);
						serverPath = IMG_SERVER_URL[index];
						availableUrlsMap.put(url, serverPath);
					}				
					if(url.startsWith("/", 0)){
					    sb.append(serverPath).append(first);
					}else{
						sb.append(serverPath).append("/").append(first);
					}
				}
				// Only a lower-case png extension skips the marker; a quality marker goes before
				// it, giving e.g. "_m1--100x80".
				if(!StringUtils.endsWith(end, "png")){
					sb.append(hd);
					sb.append("--").append(width);
					sb.append("x").append(height);
				}
				
				if(!(StringUtils.endsWithIgnoreCase(end, "png") || StringUtils.endsWithIgnoreCase(end, "jpg"))) {
					end = "jpg";
				}
				generateUrl = sb.toString().trim() + "." + end;
				allUrlsMap.put(generateUrl, url);
			}
		}
		return generateUrl;
	}
}
