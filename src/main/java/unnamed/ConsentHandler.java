/*
 * Responds to consent by starting ANR reporting at most once per process. On granted consent it
 * sends pending AnrReporter reports when automatic app-event logging is on, then schedules the
 * AnrMonitor checker task. Work is skipped for any class that CrashShield marks as ignored, and
 * any throwable is routed to CrashShield instead of escaping. A small boolean hash helper sits
 * alongside.
 */
package unnamed;

import app.anr.AnrMonitor;
import app.anr.AnrReporter;
import app.crash.CrashShield;
import com.facebook.FacebookSdk;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentHandler implements cf.n_2.a_2, com.facebook.internal.FeatureManager.Callback {
    /**
     * Returns (Boolean.hashCode(z) + i) * i2, where true hashes to 1231 and false to 1237. For
     * example, (0, 31, true) gives 38161.
     */
    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    // Starts the periodic check once; failures are reported through CrashShield.
    @Override
    public void d(boolean isConsentGranted) {
        // Refused consent does nothing, and a later call with true can still start reporting.
        if (isConsentGranted) {
            AtomicBoolean started = AnrReporter.INSTANCE.getSending();
            Class<AnrReporter> handlerClass = AnrReporter.class;
            // Locking on AnrReporter.class serialises concurrent calls, so the ignored check and
            // the flag test run as one step.
            synchronized (handlerClass) {
                if (CrashShield.INSTANCE.isIgnored(handlerClass)) {
                    return;
                }
                Throwable error;
                try {
                    // getAndSet(true) lets only the first caller past. The flag stays set even
                    // when a later step throws, so no later call retries.
                    if (AnrReporter.INSTANCE.getSending().getAndSet(true)) {
                        return;
                    }
                    FacebookSdk sdk = FacebookSdk.INSTANCE;
                    if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                        AnrReporter.INSTANCE.sendReports();
                    }
                    int detectorValue = AnrMonitor.INSTANCE.getAppUid();
                    // If AnrMonitor is ignored, reports may already have been sent, but no checker
                    // is scheduled.
                    if (CrashShield.INSTANCE.isIgnored(AnrMonitor.class)) {
                        return;
                    }
                } catch (Throwable caught) {
                    error = caught;
                    CrashShield.INSTANCE.reportCrash(handlerClass, error);
                    return;
                }
                try {
                    // Runs AnrMonitor.checkerTask at once, then 500 ms after each run ends. A run that throws
                    // stops all later runs.
                    AnrMonitor.INSTANCE.getScheduler().scheduleWithFixedDelay(AnrMonitor.INSTANCE.getCheckerTask(), 0L, 500L, TimeUnit.MILLISECONDS);
                    return;
                } catch (Throwable caught) {
                    // If reporting against AnrMonitor itself throws, that error is reported against
                    // AnrReporter instead.
                    try {
                        CrashShield.INSTANCE.reportCrash(AnrMonitor.class, caught);
                        return;
                    } catch (Throwable reportFailure) {
                        error = reportFailure;
                    }
                }
                CrashShield.INSTANCE.reportCrash(handlerClass, error);
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((ff.b_2) obj).getClass();
    }
}
