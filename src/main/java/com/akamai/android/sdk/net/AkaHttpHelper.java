package com.akamai.android.sdk.net;

import android.os.Build;

import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLStreamHandler;

/**
 * This is Akamai wrapper class to get the handler of defined Http(s)URLConnection.
 * 
 * Wraps android defined handlers.
 * 
 */
public class AkaHttpHelper {

    public static final String SDK_LOGGING_IDENTIFIER = "x-akamai-log";

    private static URLStreamHandler httpsHandler;

    private static URLStreamHandler httpHandler;

    /**
     * Extract appropriate http(s) handle provider, based on the android package version, from android framework
     * 
     * @param isHttps bool value indicating if it is http or https request
     * @return url stream handler object
     */
    @SuppressWarnings("TryWithIdenticalCatches")
    public static URLStreamHandler getDefaultHandler(boolean isHttps) {
        URLStreamHandler handler = null;

        // Each scheme has its own cache slot. A cached null is not returned, so a failed lookup is
        // tried again on the next call.
        if (null != httpsHandler && isHttps) {
            return httpsHandler;
        }

        if (null != httpHandler && !isHttps) {
            return httpHandler;
        }

        String packageName = null;

        // KitKat (API 19) and later ship okhttp-backed handlers, while earlier releases use the
        // libcore ones. Both are loaded by name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // android API 19 and above
            if (isHttps) {
                packageName = "com.android.okhttp.HttpsHandler";
            } else {
                packageName = "com.android.okhttp.HttpHandler";
            }
        } else {
            // android API below 19
            if (isHttps) {
                packageName = "libcore.net.http.HttpsHandler";
            } else {
                packageName = "libcore.net.http.HttpHandler";
            }
        }

        // Any failure to load or instantiate yields null instead of an exception, so callers must
        // handle a null handler.
        try {
            Class<?> cls = Class.forName(packageName);
            handler = (URLStreamHandler) cls.newInstance();
        } catch (InstantiationException e) {
            handler = null;
        } catch (IllegalAccessException e) {
            handler = null;
        } catch (ClassNotFoundException e) {
            handler = null;
        } catch (Exception e) {
            handler = null;
        }

        // Cache the resolved handler for the requested scheme
        if (!isHttps) {
            httpHandler = handler;
        } else {
            httpsHandler = handler;
        }

        return handler;
    }

    protected static URL getURLWithDefaultHandlers(String url, boolean isHttps) throws MalformedURLException {

        // Before the binder is initialized, the platform picks the handler. Afterwards, a null
        // cached handler makes URL fall back to its default handler for the protocol.
        if (!AkaDefHttpProtocolBinder.initialized) {
            return new URL(url);
        }

        if (isHttps) {
            return new URL(null, url, httpsHandler);
        } else {
            return new URL(null, url, httpHandler);
        }
    }
}
