// Stand-in for the bot-manager SDK's log helper (the SDK core is not in the tree and no registry
// serves it): writes the tagged line to the Android log.
package logging;

import android.util.Log;

public final class Log2 {
    private Log2() {}

    public static void debug(String tag, String message) { Log.d(tag, message); }

    public static void info(String tag, String message) { Log.i(tag, message); }

    public static void info(String tag, String message, Throwable t) { Log.i(tag, message, t); }

    public static void warn(String tag, String message) { Log.w(tag, message); }

    public static void warn(String tag, String message, Throwable t) { Log.w(tag, message, t); }

    public static void error(String tag, String message) { Log.e(tag, message); }

    public static void error(String tag, String message, Throwable t) { Log.e(tag, message, t); }
}
