// Stand-in for the mPulse SDK's URL statistics record (the SDK is not served by any registry and the
// tree does not hold this class): the fields that AkaDefHttpURLConn fills and its listeners read.
package com.akamai.android.sdk.net;

import java.net.URL;
import java.util.Date;

public class AkaUrlStat {
    public URL mUrl;
    public long mStartTime;
    public long mContentSize;
    public Object mConnection;
    public int mResponseCode;
    /** Time to first byte, in milliseconds. */
    public int mTtfb;
    public Date mTimeStamp;
    public Exception mException;
    public String mReasonPhrase;
    /** From the start of the connection to the end of the read, in milliseconds. */
    public int mDuration;
}
