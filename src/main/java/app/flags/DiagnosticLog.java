package app.flags;

import com.launchdarkly.sdk.android.x0_2;
import logging.LogWrapper;

public final class DiagnosticLog
{
    public final LogWrapper logger;
    public String message;
    public String detail;
    public String category;
    public String tag;


    /**
     * Creates a DiagnosticLog with a logger named after this class.
     */
    public DiagnosticLog()
    {
        // The wrapped logger is tagged with this class's simple name, "DiagnosticLog", and is
        // created once per instance.
        logger = new LogWrapper(new x0_2().new a_2(DiagnosticLog.class.getSimpleName()));

    }
}
