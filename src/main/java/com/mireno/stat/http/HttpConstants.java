/*
 * Holds the lowercase HTTP header names for cache control and expiry.
 */
package com.mireno.stat.http;

public class HttpConstants {
	/** 客户端缓存策略 */
	public static final String CACHE_CONTROL = "cache-control";
	/** 过期时间 */
	public static final String EXPIRES = "expires";
}
