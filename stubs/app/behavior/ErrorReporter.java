// Stand-in for the bot-manager SDK's internal error report: logs the throwable, sends nothing.
package app.behavior;

import android.util.Log;

public final class ErrorReporter {
    private ErrorReporter() {}

    public static void report(Throwable t) { Log.w("SensorCollector", "collector error", t); }
}
