/*
 * Stands in for an HttpURLConnection by keeping request settings and headers on this object until
 * connect(). connect() opens the real connection through AkaHttpHelper, copies the stored settings
 * onto it, and first writes any POST body that getOutputStream() buffered. Accessors such as
 * getResponseCode(), getHeaderField() and getInputStream() call connect() first and then read from
 * the real connection in mUrlConnection. Stats for AkaUrlStatCollector come from several places:
 * connect() records the start time, AkaDefInputStream reports the first read and the end of the
 * body, and updateException() records failures. Start and end records are queued on one shared
 * single-thread executor, so they run in submission order.
 */
package com.akamai.android.sdk.net;

import android.text.TextUtils;

import com.akamai.android.AkaLogger;
import com.akamai.android.sdk.Logger;
import com.akamai.android.utils.AkaCommonUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;

public class AkaDefHttpURLConn extends HttpURLConnection
{

    private final static String[] methodNames = new String[] {"OPTIONS", "GET", "HEAD", "POST", "PUT", "DELETE", "TRACE"};

    /**
     * Real connection, opened in openUnderlyingConnection(). It is null before connect() and stays
     * null if the helper gives no URL connection; accessors then return null, -1 or an empty map
     * instead of throwing.
     */
    protected URLConnection mUrlConnection;
    /**
     * Stats switch. It is true by default, set from the x-akamai-log request property, and cleared
     * by logStats() after a report so later end reports are skipped.
     */
    protected boolean mLogStats = true;

    /**
     * Stream handed out by getOutputStream() and created once; in capture mode it holds the POST
     * body until connect() sends it.
     */
    protected AkaDefOutputStream mOutputStream;

    /**
     * UTC milliseconds at which connect() began; both time to first byte and duration are measured
     * from it.
     */
    protected long mStartTime;

    /**
     * Last failure passed to updateException(); it is copied into the end record.
     */
    protected Exception     mException;
    /**
     * Shared by every instance. Running stat tasks one at a time keeps each request's start record
     * ahead of its end record and keeps collector calls off the caller's thread.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Time of the first successful body read, set through onUserReadStart(); while it stays 0 the
     * reported time to first byte is 0.
     */
    private long userReadStartTime = 0;

    private AkaDefInputStream inputStream;
    /**
     * Makes sure response cookies go to the CookieHandler only once, whichever of getInputStream()
     * or getResponseCode() runs first.
     */
    private boolean cookiesSet;

    /**
     * Proxy, hostname verifier and socket factory are read only when the real connection is
     * opened, so they must be set before connect().
     */
    private Proxy proxy;
    private HostnameVerifier hostnameVerifier;
    private SSLSocketFactory sslSocketFactory;

    /**
     * Request headers, one string per name. Names are matched exactly, so names that differ only
     * in case are separate entries.
     */
    Map<String, String> requestProperties = new HashMap<String, String>();


    public AkaDefHttpURLConn(URL url)
    {        
        super(url);
    }

    /**
     * Turns the single-string header map into the list form HttpURLConnection returns. For
     * responses, Set-Cookie and Set-Cookie2 values are parsed as JSON arrays, so ["a=1","b=2"]
     * becomes two entries; any other value becomes a one-item list.
     */
    private Map<String, List<String>> buildHeaderLists(Map<String, String> headerMap, boolean isRequest)
    {
        Map<String, List<String>> map = new HashMap<String, List<String>>();

        for (Map.Entry<String, String> entry : headerMap.entrySet())
        {
            String key  = entry.getKey();
            String val  = entry.getValue();
            List<String> listVal = new ArrayList<String>();
            if ((key.equalsIgnoreCase("set-cookie") || key.equalsIgnoreCase("set-cookie2")) && !isRequest)
            {
                listVal = parseCookieValues(val);
            }
            else
            {
                listVal.add(val);
            }
            map.put(entry.getKey(), listVal);
        }

        return map;
    }

    /**
     * Ends the read so the end report is sent. Closing an open stream reports the bytes it read;
     * with no stream, the report is sent directly with a size of 0. Close errors are ignored so
     * disconnect() still goes on to the real connection.
     */
    private void closeInputStream()
    {
        if (inputStream != null)
        {
            try
            {
                inputStream.close();
            }
            catch (Exception ex)
            {                
            }
        }
        else
        {
            onReadComplete(0);
        }
    }

    /**
     * Opens the real connection and copies this object's settings onto it. The copying must happen
     * here, before connect(), because HttpURLConnection setters reject changes once connected.
     */
    private void openUnderlyingConnection() throws IOException
    {
        boolean isHttps = url.getProtocol().equalsIgnoreCase("https");
        // The proxy overload is used only when a proxy was supplied through setProxy().
        mUrlConnection = (proxy == null)
                ? AkaHttpHelper.getURLWithDefaultHandlers(url.toString(), isHttps).openConnection()
                : AkaHttpHelper.getURLWithDefaultHandlers(url.toString(), isHttps).openConnection(proxy);

        if (mUrlConnection != null)
        {
            // Verifier and socket factory apply only to an HTTPS connection and are not used for
            // plain HTTP.
            if (mUrlConnection instanceof HttpsURLConnection)
            {
                if (hostnameVerifier != null)
                {
                    ((HttpsURLConnection) mUrlConnection).setHostnameVerifier(hostnameVerifier);
                }

                if (sslSocketFactory != null)
                {
                    ((HttpsURLConnection)mUrlConnection).setSSLSocketFactory(sslSocketFactory);
                }
            }

            if (super.getConnectTimeout() != -1)
            {
                mUrlConnection.setConnectTimeout(super.getConnectTimeout());
            }

            if (super.getReadTimeout() != -1)
            {
                mUrlConnection.setReadTimeout(super.getReadTimeout());
            }

            // The method is copied only when non-empty; otherwise the real connection keeps its
            // own default.
            if (!TextUtils.isEmpty(super.getRequestMethod()))
            {
                ((HttpURLConnection)mUrlConnection).setRequestMethod(super.getRequestMethod());
            }
            // Headers go out exactly as stored, including values joined by addRequestProperty().
            for (Map.Entry<String, String> entry : requestProperties.entrySet())
            {
                mUrlConnection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            mUrlConnection.setAllowUserInteraction(allowUserInteraction);
            mUrlConnection.setDoInput(doInput);
            mUrlConnection.setDoOutput(doOutput);

            mUrlConnection.setIfModifiedSince(ifModifiedSince);

            // Fixed-length mode takes priority over chunked mode when both were set. Both fields
            // start at -1 in HttpURLConnection, so neither mode is applied unless the caller chose
            // one.
            if (fixedContentLength >= 0)
            {
                ((HttpURLConnection)mUrlConnection).setFixedLengthStreamingMode(fixedContentLength);
            }
            else if (chunkLength > 0)
            {
                ((HttpURLConnection)mUrlConnection).setChunkedStreamingMode(chunkLength);
            }
            ((HttpURLConnection)mUrlConnection).setInstanceFollowRedirects(instanceFollowRedirects);
            mUrlConnection.setUseCaches(useCaches);

            // Buffered POST body is written to the real connection now
            byte[] postData = (mOutputStream == null ? null : mOutputStream.getPostData());
            // getPostData() returns null for a stream that wrote straight to the real connection,
            // so a body already streamed there is not sent a second time.
            if (super.getRequestMethod().equals("POST") && postData != null)
            {
                OutputStream stream = mUrlConnection.getOutputStream();
                stream.write(postData);
                stream.flush();
                stream.close();
            }

            mUrlConnection.connect();
        }
    }

    /**
     * Errors while disconnecting are ignored.
     */
    private void disconnectUnderlying()
    {
        if (mUrlConnection != null)
        {
            try
            {
                ((HttpURLConnection)mUrlConnection).disconnect();
            }
            catch (Exception ex)
            {
               
            }
        }
    }

    /**
     * Passes conn's response headers to the default CookieHandler under the given URL. This
     * happens only when a handler is installed, conn is non-null and conn's URL is not equal to
     * url; any failure is logged and ignored.
     */
    public static void setCookies(URLConnection conn, URL url)
    {
        CookieHandler cookieHandler = CookieHandler.getDefault();

        if ((cookieHandler != null) && (conn != null) && !(conn.getURL().equals(url)))
        {
            try
            {
                cookieHandler.put(url.toURI(), conn.getHeaderFields());
            }
            catch (Exception ex)
            {
                Logger.d("AkaDefHttpURLConn: setCookies exception");
            }
        }
    }

    /**
     * Adds to an existing header by joining the stored value and the new one with ';', so adding
     * "b" to a stored "a" stores "a;b". A null value is ignored. Storing goes through
     * setRequestProperty(), so adding after connect throws and x-akamai-log is still intercepted.
     */
    @Override
    public void addRequestProperty(String field, String newValue)
    {
        if (field == null)
        {
            throw new NullPointerException("key is null");
        }
        if (newValue != null)
        {
            if (requestProperties.containsKey(field))
            {
                setRequestProperty(field, requestProperties.get(field) + ";" + newValue);
            }
            else
            {
                setRequestProperty(field, newValue);
            }
       }
    }
    
    /**
     * Lets AkaDefHttpsURLConn check the inherited connected flag.
     */
    boolean isConnected()
    {
        return connected;
    }

    /**
     * Opens the real connection once; later calls do nothing. An IOException is recorded, which
     * sends an end report, and then rethrown. A NullPointerException is only logged, and connected
     * is still set. When stats are on, a start record carrying the start time is queued for the
     * collector.
     */
    @Override
    public void connect() throws IOException
    {
        if (!connected)
        {
            mStartTime = AkaCommonUtils.getCurrentUTCTimeInMillis();
            // Snapshot of the requested URL for the queued start record.
            final URL requestUrl = url;
            try
            {
                openUnderlyingConnection();
            }
            catch (NullPointerException npe)
            {
                Logger.e("AkaDefHttpURLConn: connect() failed with : " + npe);
            }
            catch (IOException ioex)
            {
                updateException(ioex);
                throw ioex;
            }
            if (mLogStats)
            {
                executor.submit(new Runnable()
                {
                    public void run()
                    {
                        AkaUrlStat urlStatStart = new AkaUrlStat();
                        urlStatStart.mUrl = requestUrl;
                        urlStatStart.mStartTime = mStartTime;
                        AkaUrlStatCollector.getInstance().urlReqStart(mUrlConnection, urlStatStart);
                    }
                });
            }
            connected = true;
        }
    }

    /**
     * Closes the body stream first so the end report is queued before the real connection is torn
     * down.
     */
    @Override
    public void disconnect()
    {
        closeInputStream();

        disconnectUnderlying();
    }

    /**
     * Connects if needed and wraps the real error stream together with this connection. Returns
     * null when there is no error body or no real connection, or after an IOException, which is
     * recorded rather than thrown.
     */
    @Override
    public InputStream getErrorStream()
    {
        InputStream errorStream = null;
        try
        {
            connect();
            if (mUrlConnection != null && ((HttpURLConnection)mUrlConnection).getErrorStream() != null)
            {
                errorStream = new AkaDefErrorStream(((HttpURLConnection)mUrlConnection).getErrorStream(), this);
            }
        }
        catch (NullPointerException npe)
        {
            Logger.e("AkaDefHttpURLConn: getErrorStream() failed with : " + npe);
        }
        catch (IOException ex)
        {
            updateException(ex);
        }
        return errorStream;
    }

    
    /**
     * Connects if needed. An IOException is recorded and any other failure, such as a missing real
     * connection, is logged; null is returned in both cases.
     */
    @Override
    public String getHeaderField(int pos)
    {
        String headerField = null;
        try
        {
            connect();
            headerField = mUrlConnection.getHeaderField(pos);
        }
        catch (IOException ex)
        {
            updateException(ex);
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn: getHeaderField() failed with : " + ex);
        }
        return headerField;
    }

    /**
     * Every failure is swallowed and gives null.
     */
    @Override
    public String getHeaderFieldKey(int posn)
    {
        String key = null;
        try
        {
            connect();
            key = mUrlConnection.getHeaderFieldKey(posn);
        }
        catch (Exception ex)
        {
        }

        return key;
    }

    /**
     * Returns the real connection's headers unchanged, or an empty map when connecting or reading
     * fails.
     */
    @Override
    public Map<String, List<String>> getHeaderFields()
    {
        Map<String, List<String>> result = Collections.emptyMap();
        try
        {
            connect();
            result = mUrlConnection.getHeaderFields();
        }
        catch (IOException ex)
        {
            updateException(ex);
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn: getHeaderFields() failed with : " + ex);
        }
        return result;
    }

    /**
     * Wraps the real body stream once, buffered, in an AkaDefInputStream that reports byte counts
     * and read timing back to this object; later calls return the same wrapper. Response cookies
     * are stored on the first call. An IOException is recorded and rethrown, while a
     * NullPointerException, such as from a missing real connection, is logged and null is
     * returned.
     */
    @Override
    public InputStream getInputStream() throws IOException
    {
        connect();

        try
        {
            if (inputStream == null)
            {
                InputStream underlyingStream = mUrlConnection.getInputStream();
                inputStream = new AkaDefInputStream(new BufferedInputStream(underlyingStream), this);
            }

            if (!cookiesSet)
            {
                setCookies(mUrlConnection, super.getURL());
                cookiesSet = true;
            }

            return inputStream;
        }
        catch (NullPointerException npe)
        {
            Logger.e("AkaDefHttpURLConn: getInputStream() failed with : " + npe);
        }
        catch (IOException ioex)
        {
            updateException(ioex);
            throw ioex;
        }
        return null;
    }

    /**
     * A POST with no chunk length, asked for before connecting, gets a memory-backed stream and
     * does not connect; connect() later sends those bytes. Any other case connects first and wraps
     * the real output stream. The stream is created once, so the first call fixes the mode, and
     * the method must already be POST to get buffering.
     */
    @Override
    public OutputStream getOutputStream() throws IOException
    {
        try
        {
            // Non-chunked POST bodies are buffered until connect()
            boolean captureData = super.getRequestMethod().equals("POST") && chunkLength == -1 && !connected;
            if (!captureData)
            {
                connect();
            }

            if (mOutputStream == null)
            {
                OutputStream stream = (captureData ? new ByteArrayOutputStream() : mUrlConnection.getOutputStream());
                mOutputStream = new AkaDefOutputStream(stream, captureData);
            }
            return mOutputStream;
        }
        catch (NullPointerException npe)
        {
            Logger.e("AkaDefHttpURLConn", npe);
        }
        catch (IOException ioex)
        {
            updateException(ioex);
            throw ioex;
        }
        return null;
    }

    /**
     * Rebuilds the list form on each call; asking after connecting throws.
     */
    @Override
    public Map<String, List<String>> getRequestProperties()
    {
        if (connected)
        {
            throw new IllegalStateException("Already connected");
        }
        return buildHeaderLists(requestProperties, true);
    }

    /**
     * Exact-name lookup; a name that differs only in case gives null.
     */
    @Override
    public String getRequestProperty(String field)
    {
        if (field == null)
            return null;
        if (requestProperties == null)
            return null;
        if (requestProperties.containsKey(field))
        {
            return requestProperties.get(field);
        }
        else
        {
            return null;
        }
    }

    /**
     * Connects if needed and returns the real status code, storing response cookies on the first
     * success. Returns -1 when there is no real connection or a NullPointerException occurs; an
     * IOException is recorded and rethrown.
     */
    @Override
    public int getResponseCode() throws IOException
    {
        try
        {
            connect();

            int rc = -1;
            if (mUrlConnection != null)
            {
                rc = ((HttpURLConnection)mUrlConnection).getResponseCode();

                if (!cookiesSet)
                {
                    setCookies(mUrlConnection, super.getURL());
                    cookiesSet = true;
                }

                return rc;
            }
        }
        catch (IOException ex)
        {
            updateException(ex);
            throw ex;
        }
        catch (NullPointerException npe)
        {
            Logger.e("AkaDefHttpURLConn: getResponseCode() failed with : " + npe);
        }
        return -1;
    }

    /**
     * Unlike getResponseCode(), this records an IOException and returns null instead of throwing.
     */
    @Override
    public String getResponseMessage() throws IOException
    {
        try
        {
            connect();

            if (mUrlConnection != null)
            {
                return ((HttpURLConnection)mUrlConnection).getResponseMessage();
            }
        }
        catch (IOException ex)
        {
            updateException(ex);
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn: getResponseMessage() failed with : " + ex);
        }
        return null;
    }

    /**
     * Does not connect. It prefers the real connection's URL and falls back to the URL given to
     * the constructor.
     */
    @Override
    public URL getURL()
    {
        try
        {
            if (mUrlConnection != null)
            {
                return mUrlConnection.getURL();
            }
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn: getURL() failed with : " + ex);
        }
        return super.getURL();
    }

    /**
     * Builds the end record, hands it to the collector and then clears mLogStats. Time to first
     * byte and duration are 0 when the needed time is missing or not later than mStartTime. For
     * example, start 1000, first read 1250 and end 1800 give a time to first byte of 250 and a
     * duration of 800. Runs on the shared executor; a failure leaves mLogStats set.
     */
    protected void logStats(final long endTime, final long contentSize)
    {
        if (mLogStats && mUrlConnection != null)
        {
            try
            {
                AkaLogger.in("AkaDefHttpURLConn Logged -" + mUrlConnection.getURL());

                long _ttfb = (userReadStartTime > mStartTime && mStartTime > 0 ? userReadStartTime - mStartTime : 0);
                long _responseTime = (endTime > mStartTime && mStartTime > 0 ? endTime - mStartTime : 0);
                AkaUrlStat urlStat = new AkaUrlStat();

                urlStat.mUrl = mUrlConnection.getURL();
                urlStat.mContentSize = contentSize;
                urlStat.mConnection = this;
                try
                {
                    // The status is read again from the real connection; if that fails, the
                    // record's code is left unset.
                    urlStat.mResponseCode = ((HttpURLConnection)mUrlConnection).getResponseCode();
                } catch (IOException e)
                {

                    e.printStackTrace();
                }
                urlStat.mTtfb = (int)_ttfb;
                urlStat.mTimeStamp = new Date(mStartTime);
                urlStat.mException = mException;

                if (mException != null)
                {
                    urlStat.mReasonPhrase = mException.getMessage();
                }
                urlStat.mDuration = (int)_responseTime;

                AkaUrlStatCollector.getInstance().urlReqEnd(mUrlConnection, urlStat);
                mLogStats = false;
            }
            catch (Exception ex)
            {
            }
        }
    }

    /**
     * Takes the end time on the caller's thread before queuing, so time spent waiting in the
     * executor does not add to the reported duration.
     */
    protected void onReadComplete(final long contentSize)
    {
        final long readCompleteTime = AkaCommonUtils.getCurrentUTCTimeInMillis();

        executor.submit(new Runnable()
        {
            public void run()
            {
                logStats(readCompleteTime, contentSize);
            }
        });
    }

    /**
     * Called by AkaDefInputStream on its first read that returns data.
     */
    protected void onUserReadStart(long startTime)
    {
        userReadStartTime = startTime;
    }

    void setProxy(Proxy proxy)
    {
        this.proxy = proxy;
    }

    /**
     * Stores a header until connect(). It throws once connected or for a null name, and ignores a
     * null value. The x-akamai-log name is not sent; its value turns stats on or off instead.
     * Boolean.parseBoolean gives true only for "true" in any case, so a value such as "yes" turns
     * stats off.
     */
    @Override
    public void setRequestProperty(String field, String newRequestProperty)
    {
        if (connected)
        {
            throw new IllegalStateException("Already connected");
        }
        if (field == null)
        {
            throw new NullPointerException("key is null");
        }
        if (newRequestProperty != null)
        {
            if (field.equals("x-akamai-log"))
            {
                boolean enableFlag = true;
                try
                {
                    enableFlag = Boolean.parseBoolean(newRequestProperty);
                }
                catch (Exception ex)
                {                    
                }

                mLogStats = enableFlag;
                if (!enableFlag)
                {
                    AkaLogger.in("Instrumentation disabled for the url=" + url);
                }
            }
            else
            {
                requestProperties.put(field, newRequestProperty);
            }
        }
    }

    /**
     * Records the failure and sends the end report with a size of 0. Once a report has gone out,
     * later calls only replace mException.
     */
    protected void updateException(Exception ex)
    {
        mException = ex;
        onReadComplete(0);
    }

    /**
     * Throws before connect(); returns false when there is no real connection or asking it fails.
     */
    @Override
    public boolean usingProxy()
    {
        if (!connected)
        {
            throw new IllegalStateException("Not connected");
        }
        try
        {
            if (mUrlConnection != null)
            {
                return ((HttpURLConnection)mUrlConnection).usingProxy();
            }
        }
        catch (Exception ex)
        {
        }
        return false;
    }

    /**
     * Same flow as getHeaderField(int): an IOException is recorded, other failures are logged, and
     * null is returned.
     */
    @Override
    public String getHeaderField(String key)
    {
        String headerField = null;
        try
        {
            connect();
            headerField = mUrlConnection.getHeaderField(key);
        }
        catch (IOException ex)
        {
            updateException(ex);
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn: getHeaderField() failed with : " + ex);
        }
        return headerField;
    }

    /**
     * Reads a JSON array string into a list of strings. On a parse failure the error is logged and
     * the values read so far, possibly none, are returned.
     */
    private List<String> parseCookieValues(String jsonArray)
    {
        List<String> result = new ArrayList<String>(1);

        try
        {
            JSONArray cookieValues = new JSONArray(jsonArray);

            for (int i = 0; i < cookieValues.length(); ++i)
            {
                String value = cookieValues.getString(i);
                result.add(value);
            }
        }
        catch (Exception ex)
        {
            Logger.e("AkaDefHttpURLConn", ex);
        }
        return result;
    }

    /**
     * Gives AkaDefHttpsURLConn access to the real connection for its TLS details.
     */
    URLConnection getUrlConnection()
    {
        return mUrlConnection;
    }

    /**
     * Only stored; it is applied when the real connection is opened.
     */
    void setHostnameVerifier2(HostnameVerifier hostVerifier)
    {
        hostnameVerifier = hostVerifier;
    }

    void setSslSocketFactory(SSLSocketFactory socketFactory)
    {
        sslSocketFactory = socketFactory;
    }
}
