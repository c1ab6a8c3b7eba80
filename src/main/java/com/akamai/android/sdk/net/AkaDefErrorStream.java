package com.akamai.android.sdk.net;

import com.akamai.android.utils.AkaCommonUtils;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reports to the connection when the first byte is read and the total bytes read. Each report is
 * sent at most once.
 */
class AkaDefErrorStream extends FilterInputStream {

    private final AkaDefHttpURLConn connection;
    /**
     * Counts only bytes returned by read. Bytes passed over by skip are not counted.
     */
    private long bytesRead = 0;
    private boolean readStarted;
    private boolean readComplete;

    public AkaDefErrorStream(InputStream in, AkaDefHttpURLConn connection) {
        super(in);
        this.connection = connection;
    }

    //if stream read completes i.e., either read() or read(byte[])
    //returns end-of-stream, OR, close() is called, then, signal
    //read completion to connection if not already done
    private void notifyReadComplete() {

        //if previously read is complete then no need to proceed further
        if (readComplete)
            return;

        //here, the flag is set before proceeding further to avoid any
        //recursive call(s) back to here
        readComplete = true;

        if (connection != null) {
            //signal read done
            connection.onReadComplete(bytesRead);
        }
    }

    //signals read start via user read call
    private void notifyUserReadStart() {

        //if already read start is signaled then no need to proceed further
        if (readStarted)
            return;

        //here, the flag is set before proceeding further to avoid any
        //recursive call(s) back to here
        readStarted = true;

        if (connection != null) {
            //signal user read started to notify time to first byte
            connection.onUserReadStart(AkaCommonUtils.getCurrentUTCTimeInMillis());
        }
    }

    /**
     * Completion is reported before closing, so a stream closed early reports the bytes read so
     * far. Exceptions from close are swallowed.
     */
    @Override
    public void close() {
        //closing the stream is treated as completing the read
        try {
            notifyReadComplete();
            super.close();
        } catch (Exception ignored) {
        }
    }

    @Override
    public int read() throws IOException {
        int n = super.read();

        if (n == -1) {
            notifyReadComplete();
        } else {
            bytesRead++;
            // The start time is taken once data has arrived, not when read was called.
            notifyUserReadStart();
        }

        return n;
    }

    @Override
    public int read(byte b[]) throws IOException {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte b[], int offset, int len) throws IOException {
        int n = super.read(b, offset, len);

        // A zero-length read returns 0, which counts as a read start with no bytes added.
        if (n == -1) {
            notifyReadComplete();
        } else {
            bytesRead += n;
            notifyUserReadStart();
        }
        return n;
    }
}
