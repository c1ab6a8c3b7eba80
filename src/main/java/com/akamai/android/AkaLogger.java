package com.akamai.android;

import android.util.Log;

import com.akamai.android.sdk.Logger;

/**
 * Custom logger specifically created for AkaSDK
 */
public class AkaLogger extends Logger {

    public static boolean enableInternalLogging;

    /**
     * Log internal log objects
     *
     * @param args log objects, multiple log objects separated by :
     */
    public static void in(final Object... args) {
        // The flag is checked on the calling thread, so no task is submitted while logging is
        // disabled.
        if (!enableInternalLogging) return;
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                StringBuilder line = new StringBuilder();
                for (final Object arg : args) {
                    // Arguments are joined with ": ", e.g. in("a", 1) logs "a: 1". A single String
                    // argument selects the info-level overload below.
                    if (line.length() == 0) line.append(arg);
                    else line.append(": ").append(arg);
                }
                Log.d("AkaSDKLogger", line.toString());
            }
        });
    }

    /**
     * Info log to be used internally in SDK.
     *
     * @param message log message
     */
    public static void in(final String message) {
        if (!enableInternalLogging) return;
        sLogThread.submit(new Runnable() {
            @Override
            public void run() {
                Log.i("AkaSDKLogger", message);
            }
        });
    }
}
