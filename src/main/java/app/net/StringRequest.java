/*
 * POST request that decodes the response body as text. On delivery it calls the listener's
 * onResponse function with TRUE rather than with the decoded string.
 */
package app.net;

import callbacks.ErrorListener;
import callbacks.ResponseListener;

import kotlin.jvm.functions.Function1;

import network.NetworkResponse;
import network.RawResponse;
import network.Request;

import java.io.UnsupportedEncodingException;

public class StringRequest extends Request {

    public final Object lock;
    public final ResponseListener listener;

    public StringRequest(String str, ResponseListener responseListener, ErrorListener errorListener) {
        super(1, str, errorListener);
        this.lock = new Object();
        this.listener = responseListener;
    }

    @Override // network.Request
    public final void deliverResponse(Object obj) {
        ResponseListener responseListener;
        String str = (String) obj;
        synchronized (this.lock) {
            responseListener = this.listener;
        }
        // Nothing happens when the listener or its onResponse function is null, and the decoded
        // string is cast but never passed on.
        if (responseListener != null) {
            Function1 function1 = responseListener.onResponse;
            if (function1 != null) {
                function1.invoke(Boolean.TRUE);
            }
        }
    }

    @Override // network.Request
    public final NetworkResponse<String> parseNetworkResponse(RawResponse rawResponse) {
        String str;
        byte[] bArr = rawResponse.data;
        try {
            // The charset is read from the response headers, with ISO-8859-1 given as the default.
            // If that charset is unsupported, the platform default charset decodes the bytes
            // instead.
            str = new String(bArr, HttpHeaders.parseCharset("ISO-8859-1", rawResponse.headers));
        } catch (UnsupportedEncodingException unused) {
            str = new String(bArr);
        }
        // Cache metadata is derived from the same response through HttpHeaders.parseCacheHeaders.
        return new NetworkResponse<>(str, HttpHeaders.parseCacheHeaders(rawResponse));
    }
}
