/*
 * Wraps a response body stream to measure it for the owning connection. It counts bytes returned
 * by read calls, reports the time of the first read through onUserReadStart(), and reports the
 * total through onReadComplete() at end of stream or on close, whichever comes first. An
 * IOException from the wrapped stream is first recorded on the connection, which also reports the
 * request as ended, and then rethrown.
 */
package com.akamai.android.sdk.net;

import com.akamai.android.utils.AkaCommonUtils;

import java.io.IOException;
import java.io.InputStream;

public class AkaDefInputStream extends InputStream
{
    /**
     * Bytes returned by read calls; bytes passed over by skip() are not counted.
     */
    private long bytesRead = 0;
    private boolean userReadStarted;
    private final AkaDefHttpURLConn connection;
    private final InputStream       stream;
    private boolean readComplete;
    private boolean closed;

    public AkaDefInputStream(InputStream stream, AkaDefHttpURLConn connection)
    {
        this.stream = stream;
        this.connection = connection;
    }

    /**
     * Reports only once, so reaching end of stream and then closing does not report twice.
     */
    private void notifyReadComplete()
    {
        if (!readComplete)
        {
            readComplete    = true;
            if (connection != null)
            {
                connection.onReadComplete(bytesRead);
            }
        }
    }

    /**
     * Fires at the first read that does not hit end of stream.
     */
    private void notifyUserReadStart()
    {
        if (!userReadStarted)
        {
            userReadStarted = true;

            if (connection != null)
            {
                connection.onUserReadStart(AkaCommonUtils.getCurrentUTCTimeInMillis());
            }
        }
    }
    
    @Override
    public int available() throws IOException
    {
        try
        {
            return stream.available();
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }

    /**
     * Reports completion before checking closed, so closing a partly read stream still reports the
     * bytes read so far; a second close just returns.
     */
    @Override
    public void close() throws IOException
    {
        notifyReadComplete();

        if (closed == true)
            return;

        closed = true;
        stream.close();
    }

    @Override
    public void mark(int readLimit)
    {
        stream.mark(readLimit);
    }

    @Override
    public boolean markSupported()
    {
        return stream.markSupported();
    }

    @Override
    public int read() throws IOException
    {
        try
        {
            int b = stream.read();
            if (b == -1)
            {
                notifyReadComplete();
            }
            else
            {
                ++bytesRead;
                notifyUserReadStart();
            }
            return b;
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }

    @Override
    public synchronized void reset() throws IOException
    {
        try
        {
            stream.reset();
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }

    @Override
    public long skip(long byteCount) throws IOException
    {
        try
        {
            return stream.skip(byteCount);
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }

    /**
     * Goes through read(byte[], int, int) so the bytes are counted there, once.
     */
    @Override
    public int read(byte[] buffer) throws IOException
    {
        try
        {
            return read(buffer, 0, buffer.length);
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }

    /**
     * A result of 0, as for a zero length, still counts as the first read; -1 reports completion.
     */
    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException
    {
        try
        {
            int read = stream.read(buffer, offset, length);
            if (read == -1)
            {
                notifyReadComplete();
            }
            else
            {
                bytesRead += read;
                notifyUserReadStart();
            }
            return read;
        }
        catch (IOException ex)
        {
            connection.updateException(ex);
            throw ex;
        }
    }
}
