/*
 * Output stream handed out by AkaDefHttpURLConn.getOutputStream(). It counts bytes written, and in
 * capture mode wraps an in-memory buffer whose contents are sent as the POST body when the
 * connection connects.
 */
package com.akamai.android.sdk.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

class AkaDefOutputStream extends OutputStream
{
    private long bytesWritten = 0;
    /**
     * When true, stream must be a ByteArrayOutputStream, because getPostData() casts it.
     */
    private boolean capturePostData;
    private final OutputStream stream;

    public AkaDefOutputStream(OutputStream stream, boolean capturePostData)
    {
        this.stream = stream;
        this.capturePostData    = capturePostData;
    }

    @Override
    public void close() throws IOException
    {
        stream.close();
    }

    @Override
    public void flush() throws IOException
    {
        stream.flush();
    }

    public long getBytesWritten()
    {
        return bytesWritten;
    }

    /**
     * In capture mode returns a copy of the buffered bytes; otherwise returns null, since writes
     * went straight to the real connection.
     */
    public byte[] getPostData()
    {
        if (capturePostData)
        {
            return ((ByteArrayOutputStream)stream).toByteArray();
        }
        return null;
    }

    @Override
    public void write(int oneByte) throws IOException
    {
        stream.write(oneByte);
        ++bytesWritten;
    }

    @Override
    public void write(byte[] buffer) throws IOException
    {
        // Counted once, in write(byte[], int, int).
        write(buffer, 0, buffer.length);
    }

    @Override
    public void write(byte[] buffer, int offset, int count) throws IOException
    {
        // The count grows only after the wrapped write returns, so a failed write is not counted.
        stream.write(buffer, offset, count);
        bytesWritten += count;
    }
}
