// Stand-in for the monitoring agent's instrumentation callbacks (the agent's core is not in the
// tree and no registry serves it): click listeners report the start and end of a click, and
// HttpURLConnection calls go through here so that the agent could time them. No agent runs, so
// clicks are not recorded and each connection call is passed straight to the connection.
package app.rum.webrequest;

import android.view.View;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class ClickTrace {
    private ClickTrace() {}

    public static void onClickEnter(View view) {}

    public static void onClickExit() {}

    public static void enter(View view) {}

    public static void exit() {}

    public static void onClickStart(View view) {}

    public static void onClickEnd() {}

    public static void start(View view) {}

    public static void stop() {}

    public static void m(View view) {}

    public static void n() {}

    /** The agent would tag the request here; nothing to tag without it. */
    public static void configure(URLConnection connection) {}

    public static void instrument(URLConnection connection) {}

    public static int getResponseCode(HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }

    public static String readErrorMessage(HttpURLConnection connection) throws IOException {
        return connection.getResponseMessage();
    }

    public static InputStream getInputStream(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static InputStream getErrorStream(HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    public static OutputStream getOutputStream(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static Map<String, List<String>> getHeaderFields(URLConnection connection) {
        return connection.getHeaderFields();
    }

    public static int getContentLength(URLConnection connection) {
        return connection.getContentLength();
    }
}
