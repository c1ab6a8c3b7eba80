/*
 * Opens a connection of one of two classes chosen by a stored secure flag, and hands any proxy to
 * the class it created.
 */
package com.akamai.android.sdk.net;

import java.io.IOException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * Url stream handler which opens Akamai defined http(s) connections for each url
 * 
 * 
 */
public class AkaURLDefStreamHandler extends URLStreamHandler {

	private Boolean isSecure = null;

	public AkaURLDefStreamHandler(Boolean isSecure) {
		this.isSecure = isSecure;
	}

	public Boolean getIsSecure() {
		return isSecure;
	}

	@Override
	protected URLConnection openConnection(URL url) throws IOException {
		URLConnection urlConnection = null;
		// Null counts as false, so unboxing never throws here; null and false both give the plain
		// HTTP connection.
		if (isSecure != null && isSecure)
			urlConnection = new AkaDefHttpsURLConn(url);
		else
			urlConnection = new AkaDefHttpURLConn(url);
		return urlConnection;
	}

	@Override
	protected URLConnection openConnection(URL url, Proxy proxy) throws IOException {
		// Reuses the one-argument overload so the secure choice lives in one place.
		URLConnection conn = openConnection(url);
		if (conn instanceof AkaDefHttpURLConn) {
			((AkaDefHttpURLConn) conn).setProxy(proxy);
		} else if (conn instanceof AkaDefHttpsURLConn) {
			((AkaDefHttpsURLConn) conn).setProxy(proxy);
		}
		return conn;
	}
	
}
