/*
 * Installs a process-wide URL stream handler factory once for http and https. init first takes the
 * platform default handlers and returns false without installing anything if either is missing.
 * For each handler the factory creates, it asks AkaCommon for a component handler and otherwise
 * falls back to AkaURLDefStreamHandler.
 */
package com.akamai.android.sdk.net;

import com.akamai.android.sdk.AkaCommon;
import com.akamai.android.sdk.Logger;

import java.net.URL;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;

public class AkaDefHttpProtocolBinder {
    static boolean initialized = false;
    static URLStreamHandler defaultHttpHandler,defaultHttpsHandler;

    public synchronized static boolean init() {
    	if (initialized) {
            Logger.dd("AkaDefHttpProtocolBinder: Def protocol init already initialized");
            return true;
        }
        Logger.dd("AkaDefHttpProtocolBinder: Def protocol init");
        defaultHttpHandler=AkaHttpHelper.getDefaultHandler(false);
        defaultHttpsHandler=AkaHttpHelper.getDefaultHandler(true);
        if((defaultHttpHandler==null)||(defaultHttpsHandler==null)) {
        	return initialized;
        }
        try {
            // The JDK allows this factory to be set only once per process and throws an Error
            // after that, which the Throwable catch records as a failed init.
            URL.setURLStreamHandlerFactory(new URLStreamHandlerFactory() {
                @Override
                public URLStreamHandler createURLStreamHandler(String protocol) {
                    if ((protocol.equals("http") || protocol.equals("https"))) {
                        // If AkaCommon was never initialized, getInstance returns a fresh instance
                        // whose lookup returns null, so the default handler is used.
                        URLStreamHandler handler = AkaCommon.getInstance().getUrlStreamHandler(protocol);
                        if (handler != null) {
                            return handler;
                        }
                        return new AkaURLDefStreamHandler(protocol.equals("https"));
                    }
                    // Returning null lets URL use its built-in handler for any other protocol.
                    return null;
                }
            });
            initialized = true;
        } catch (Throwable e) {
            initialized = false;
            Logger.e("AkaDefHttpProtocolBinder: HTTP/S monitoring will not work:" + e.getMessage());
        }
        return initialized;
    }
}
