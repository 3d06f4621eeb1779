package com.albetor.sdk.proxy;

import android.content.Context;

import java.net.URI;

/**
 * The HTTP proxy the current mobile network asks for (a WAP APN's proxy), which Connector routes
 * its requests through; none on a direct network.
 */
public final class Proxy {

	private static URI sAddress;

	private Proxy() {
	}

	/** Looks up the network's proxy; true when one is to be used. */
	public static synchronized boolean start(Context context) {
		String host = android.net.Proxy.getHost(context);
		int port = android.net.Proxy.getPort(context);
		sAddress = (host == null || host.length() == 0 || port <= 0) ? null : URI.create("http://" + host + ":" + port);
		return sAddress != null;
	}

	/** The proxy's host and port, or null when requests go direct. */
	public static synchronized URI getAddress() {
		return sAddress;
	}

	public static synchronized void stop() {
		sAddress = null;
	}
}
