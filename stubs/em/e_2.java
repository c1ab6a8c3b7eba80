// Stand-in for the monitoring agent (a Dynatrace-like OneAgent, R8 names), which no registry serves:
// only the members that App.onCreate calls. The agent holds no configuration here, so it never starts.
package em;

import android.util.Log;
import java.util.concurrent.atomic.AtomicInteger;

/** Agent utilities: logging, the event counter and text helpers. */
public class e_2 {
    public static final AtomicInteger b = new AtomicInteger();

    /** Cuts text to at most max characters. */
    public static String h(int max, String text) {
        return text.length() <= max ? text : text.substring(0, max);
    }

    /** Percent-encodes text for a URL. */
    public static String j(String text) {
        try {
            return java.net.URLEncoder.encode(text, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return text;
        }
    }

    /** Whether this process is an isolated service. */
    public static boolean d() {
        return android.os.Build.VERSION.SDK_INT >= 28 && android.os.Process.isIsolated();
    }

    public static void k(String tag, String message) {
        Log.d(tag, message);
    }

    public static void l(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void m(String tag, String message) {
        Log.w(tag, message);
    }
}
