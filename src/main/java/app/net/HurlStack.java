/*
 * Executes a request over HttpURLConnection and wraps the status, headers, length and body stream
 * in an HttpStackResponse. performRequest merges the headers, then opens and configures the
 * connection through ClickTrace's calls. It writes a POST body when one is present and then reads
 * the status code. Responses that carry no body come back with their connection already closed.
 * Other responses keep the connection open inside an HttpInputStream, so the caller must close
 * that stream to disconnect. flattenHeaders turns the connection's multi-valued header map into a
 * flat Header list.
 */
package app.net;

import app.rum.webrequest.ClickTrace;

import network.AuthFailureError;
import network.Header;
import network.Request;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HurlStack extends HttpStack {

    /**
     * Wraps the response body so that the connection lives exactly as long as the stream the
     * caller reads.
     */
    public static final class HttpInputStream extends FilterInputStream {
        public final HttpURLConnection connection;

        public HttpInputStream(HttpURLConnection connection) throws IOException {
            super(openStream(connection));
            this.connection = connection;
        }

        // Falls back to the error stream when the regular input stream cannot be opened.
        private static InputStream openStream(HttpURLConnection connection) throws IOException {
            try {
                return ClickTrace.getInputStream(connection);
            } catch (IOException unused) {
                return ClickTrace.getErrorStream(connection);
            }
        }

        /**
         * The stream is closed before the connection is disconnected, so the connection is
         * released only after the body stream is finished.
         */
        @Override // java.io.FilterInputStream, java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
        public final void close() throws IOException {
            super.close();
            this.connection.disconnect();
        }
    }

    /**
     * Expands each header name into one Header per value, keeping map order, and skips entries
     * with a null key (HttpURLConnection reports the status line under one). For example,
     * {"Set-Cookie": ["a", "b"]} yields two Headers. The initial capacity is the key count, so the
     * list grows past it when a name has several values.
     */
    public static ArrayList flattenHeaders(Map map) {
        ArrayList arrayList = new ArrayList(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (entry.getKey() != null) {
                for (String str : (List<String>) entry.getValue()) {
                    arrayList.add(new Header((String) entry.getKey(), str));
                }
            }
        }
        return arrayList;
    }

    @Override // http.HttpStack
    public final HttpStackResponse performRequest(Request<?> request, Map<String, String> map) throws IOException, AuthFailureError {
        String url = request.url;
        // Additional headers go in first and the request's own headers second, so on a duplicate
        // name the request's value wins.
        HashMap map2 = new HashMap();
        map2.putAll(map);
        map2.putAll(request.getHeaders());
        URL url2 = new URL(url);
        URLConnection openConnection = url2.openConnection();
        ClickTrace.instrument(openConnection);
        HttpURLConnection httpURLConnection2 = (HttpURLConnection) openConnection;
        // Applies the JVM-wide follow-redirects default to this connection explicitly.
        httpURLConnection2.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // The retry policy's timeout, in milliseconds, is used for both connecting and reading.
        int i = request.retryPolicy.timeout;
        httpURLConnection2.setConnectTimeout(i);
        httpURLConnection2.setReadTimeout(i);
        // Turns off the platform URL cache so each call reaches the network.
        httpURLConnection2.setUseCaches(false);
        httpURLConnection2.setDoInput(true);
        // No custom socket factory is applied to HTTPS connections.
        "https".equals(url2.getProtocol());
        // Set once the connection is handed over or already disconnected.
        boolean z = false;
        try {
            // Headers are set before the method and body, because request properties can no longer
            // be changed once the connection is opened to write.
            for (String str : (Set<String>) map2.keySet()) {
                httpURLConnection2.setRequestProperty(str, (String) map2.get(str));
            }
            int i2 = request.method;
            // Only method codes 0 (GET) and 1 (POST) are accepted. Any other code throws before
            // anything is sent, and the finally block then disconnects.
            if (i2 == 0) {
                httpURLConnection2.setRequestMethod("GET");
            } else if (i2 != 1) {
                throw new IllegalStateException("Unknown method type.");
            } else {
                httpURLConnection2.setRequestMethod("POST");
                byte[] body = request.getBody();
                // A POST with a null body is sent without enabling output or setting a content
                // type.
                if (body != null) {
                    httpURLConnection2.setDoOutput(true);
                    // A Content-Type supplied in the headers is kept; otherwise the request's body
                    // content type is used.
                    if (!httpURLConnection2.getRequestProperties().containsKey("Content-Type")) {
                        httpURLConnection2.setRequestProperty("Content-Type", request.getBodyContentType());
                    }
                    DataOutputStream dataOutputStream = new DataOutputStream(ClickTrace.getOutputStream(httpURLConnection2));
                    dataOutputStream.write(body);
                    // Closing the data stream flushes the body onto the connection before the
                    // response code is requested.
                    dataOutputStream.close();
                }
            }
            int responseCode = ClickTrace.getResponseCode(httpURLConnection2);
            // HttpURLConnection gives -1 when no valid HTTP status can be read from the response.
            if (responseCode == -1) {
                throw new IOException("Could not retrieve response code from HttpUrlConnection.");
            } else if (i2 == 4 || ((100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304)) {
                HttpStackResponse httpStackResponse = new HttpStackResponse(responseCode, flattenHeaders(ClickTrace.getHeaderFields(httpURLConnection2)), -1, null);
                z = true;
                httpURLConnection2.disconnect();
                return httpStackResponse;
            } else {
                // The returned stream disconnects the connection when it is closed.
                z = true;
                return new HttpStackResponse(responseCode, flattenHeaders(ClickTrace.getHeaderFields(httpURLConnection2)), ClickTrace.getContentLength(httpURLConnection2), new HttpInputStream(httpURLConnection2));
            }
        } finally {
            // Any exception thrown before a response is built leaves z false, so the connection is
            // dropped here instead of leaking.
            if (!z) {
                httpURLConnection2.disconnect();
            }
        }
    }
}
