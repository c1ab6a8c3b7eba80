/*
 * Presents the stats-reporting connection as an HttpsURLConnection by forwarding calls to an
 * AkaDefHttpURLConn created with the same URL. The delegate holds the request state and opens the
 * real connection, so fields this object inherits are not passed to the delegate. TLS details such
 * as the cipher suite and certificates are read from the delegate's real connection after it has
 * connected. The hostname verifier and socket factory are handed to the delegate, which applies
 * them when it opens that connection.
 */
package com.akamai.android.sdk.net;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.security.cert.Certificate;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

public class AkaDefHttpsURLConn extends HttpsURLConnection
{
    /**
     * Owns the request state; a setter that is not forwarded here changes only this wrapper and
     * does not reach the request.
     */
    private final AkaDefHttpURLConn delegate;

    /**
     * The delegate gets the same URL, so both report it until the delegate connects.
     */
    protected AkaDefHttpsURLConn(URL url)
    {
        super(url);

        delegate = new AkaDefHttpURLConn(url);
    }

    @Override
    public void addRequestProperty(String field, String newValue)
    {
        delegate.addRequestProperty(field, newValue);
    }

    @Override
    public void connect() throws IOException
    {
        delegate.connect();
    }

    @Override
    public void disconnect()
    {
        delegate.disconnect();
    }

    /**
     * Throws before connecting; returns null when the delegate's real connection is not HTTPS.
     */
    @Override
    public String getCipherSuite()
    {
        if (!delegate.isConnected())
        {
            throw new IllegalStateException("Not connected");
        }

        URLConnection connection = delegate.getUrlConnection();
        String cipherSuite = null;

        if (connection instanceof HttpsURLConnection)
        {
            cipherSuite = ((HttpsURLConnection) connection).getCipherSuite();
        }

        return cipherSuite;
    }

    /**
     * Forwarded so the value comes from the delegate's response headers, which connects the
     * delegate if needed.
     */
    @Override
    public String getContentEncoding()
    {
        return delegate.getContentEncoding();
    }

    /**
     * Reads the flag from the delegate, where setDoInput() stores it.
     */
    @Override
    public boolean getDoInput()
    {
        return delegate.getDoInput();
    }

    @Override
    public boolean getDoOutput()
    {
        return delegate.getDoOutput();
    }

    @Override
    public InputStream getErrorStream()
    {
        return delegate.getErrorStream();
    }

    @Override
    public String getHeaderField(int pos)
    {
        return delegate.getHeaderField(pos);
    }

    @Override
    public String getHeaderField(String key)
    {
        return delegate.getHeaderField(key);
    }

    @Override
    public String getHeaderFieldKey(int posn)
    {
        return delegate.getHeaderFieldKey(posn);
    }

    @Override
    public Map<String, List<String>> getHeaderFields()
    {
        return delegate.getHeaderFields();
    }

    @Override
    public InputStream getInputStream() throws IOException
    {
        return delegate.getInputStream();
    }

    @Override
    public boolean getInstanceFollowRedirects()
    {
        return delegate.getInstanceFollowRedirects();
    }

    /**
     * Throws before connecting. The result starts as an empty array and, when the real connection
     * is HTTPS, is replaced by that connection's result, which may be null when no local
     * certificates were sent.
     */
    @Override
    public Certificate[] getLocalCertificates()
    {
        if (!delegate.isConnected())
        {
            throw new IllegalStateException("Not connected");
        }
        URLConnection connection = delegate.getUrlConnection();
        Certificate[] certificates = new Certificate[0];
        if (connection instanceof HttpsURLConnection)
        {
            certificates = ((HttpsURLConnection) connection).getLocalCertificates();
        }
        return certificates;
    }

    @Override
    public OutputStream getOutputStream() throws IOException
    {
        return delegate.getOutputStream();
    }

    @Override
    public String getRequestMethod()
    {
        return delegate.getRequestMethod();
    }

    @Override
    public Map<String, List<String>> getRequestProperties()
    {
        return delegate.getRequestProperties();
    }

    @Override
    public String getRequestProperty(String field)
    {
        return delegate.getRequestProperty(field);
    }

    @Override
    public int getResponseCode() throws IOException
    {
        return delegate.getResponseCode();
    }

    /**
     * Same checks as getLocalCertificates(). A non-HTTPS real connection gives an empty array, and
     * the real connection may throw SSLPeerUnverifiedException.
     */
    @Override
    public Certificate[] getServerCertificates() throws SSLPeerUnverifiedException
    {
        if (!delegate.isConnected())
        {
            throw new IllegalStateException("Not connected");
        }

        URLConnection connection = delegate.getUrlConnection();
        Certificate[] certificates = new Certificate[0];
        if (connection instanceof HttpsURLConnection)
        {
            certificates = ((HttpsURLConnection) connection).getServerCertificates();
        }
        return certificates;
    }

    @Override
    public URL getURL()
    {
        return delegate.getURL();
    }

    @Override
    public boolean getUseCaches()
    {
        return delegate.getUseCaches();
    }

    /**
     * Forwarded so the delegate's chunk length decides, in its getOutputStream(), whether a POST
     * body is buffered or streamed.
     */
    @Override
    public void setChunkedStreamingMode(int chunkLength)
    {
        delegate.setChunkedStreamingMode(chunkLength);
    }

    @Override
    public void setConnectTimeout(int timeoutMillis)
    {
        delegate.setConnectTimeout(timeoutMillis);
    }

    @Override
    public void setDoInput(boolean newValue)
    {
        delegate.setDoInput(newValue);
    }

    @Override
    public void setDoOutput(boolean newValue)
    {
        delegate.setDoOutput(newValue);
    }

    /**
     * Forwarded; in the delegate a fixed length set here takes priority over chunked mode.
     */
    @Override
    public void setFixedLengthStreamingMode(int contentLength)
    {
        delegate.setFixedLengthStreamingMode(contentLength);
    }

    /**
     * Rejected once connected, because the delegate applies the verifier only when it opens the
     * real connection.
     */
    @Override
    public void setHostnameVerifier(HostnameVerifier hostnameVerifier)
    {
        if (delegate.isConnected())
        {
            throw new IllegalStateException("Already connected");
        }
        delegate.setHostnameVerifier2(hostnameVerifier);
    }

    @Override
    public void setInstanceFollowRedirects(boolean followRedirects)
    {
        delegate.setInstanceFollowRedirects(followRedirects);     
    }

    /**
     * Package-private; the proxy reaches the delegate's real connection only if set before
     * connect().
     */
    void setProxy(Proxy proxy)
    {
        delegate.setProxy(proxy);
    }

    @Override
    public void setReadTimeout(int timeoutMillis)
    {
        delegate.setReadTimeout(timeoutMillis);
    }

    /**
     * Stored on the delegate, which throws ProtocolException for a method it rejects. Set POST
     * here before getOutputStream() to have the body buffered.
     */
    @Override
    public void setRequestMethod(String method) throws ProtocolException
    {
        delegate.setRequestMethod(method);
    }

    /**
     * Forwarded, so the x-akamai-log property also controls stats for HTTPS requests.
     */
    @Override
    public void setRequestProperty(String field, String newValue)
    {
       delegate.setRequestProperty(field, newValue);
    }

    /**
     * Same rule as setHostnameVerifier(): accepted only before connect().
     */
    @Override
    public void setSSLSocketFactory(SSLSocketFactory sslSocketFactory)
    {
        if (delegate.isConnected())
        {
            throw new IllegalStateException("Already connected");
        }
        delegate.setSslSocketFactory(sslSocketFactory);
    }

    @Override
    public void setUseCaches(boolean newValue)
    {
        delegate.setUseCaches(newValue);
    }

    /**
     * The delegate throws when not connected.
     */
    @Override
    public boolean usingProxy()
    {
        return delegate.usingProxy();
    }
}
