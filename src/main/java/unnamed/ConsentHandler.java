package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConsentHandler implements cf.n_2.a_2, com.facebook.internal.FeatureManager.Callback {
    /**
     * (Boolean.hashCode(z) + i) * i2, where true hashes to 1231 and false to 1237.
     */
    public static int hashBoolean(int i, int i2, boolean z) {
        return (Boolean.hashCode(z) + i) * i2;
    }

    // Starts the periodic check once; failures are reported through vn.a_2.
    @Override
    public void d(boolean isConsentGranted) {
        // A false value returns at once, with no work and no reset.
        if (isConsentGranted) {
            AtomicBoolean started = tn.e_2.a;
            Class<tn.e_2> handlerClass = tn.e_2.class;
            synchronized (handlerClass) {
                if (vn.a_2.b(handlerClass)) {
                    return;
                }
                Throwable error;
                try {
                    // The flag is set before the work, so even a failed first attempt is never
                    // retried.
                    if (tn.e_2.a.getAndSet(true)) {
                        return;
                    }
                    com.facebook.e_2 sdk = com.facebook.e_2.a;
                    if (com.facebook.o_2.c()) {
                        tn.e_2.a();
                    }
                    int detectorValue = tn.b_2.a;
                    if (vn.a_2.b(tn.b_2.class)) {
                        return;
                    }
                } catch (Throwable caught) {
                    error = caught;
                    vn.a_2.a(handlerClass, error);
                    return;
                }
                try {
                    // Runs tn.b_2.d at once, then 500 ms after each run ends. A run that throws
                    // stops all later runs.
                    tn.b_2.b.scheduleWithFixedDelay(tn.b_2.d, 0L, 500L, TimeUnit.MILLISECONDS);
                    return;
                } catch (Throwable caught) {
                    // If reporting against tn.b_2 itself throws, that error is reported against
                    // tn.e_2 instead.
                    try {
                        vn.a_2.a(tn.b_2.class, caught);
                        return;
                    } catch (Throwable reportFailure) {
                        error = reportFailure;
                    }
                }
                vn.a_2.a(handlerClass, error);
                return;
            }
        }
    }

    @Override
    public void invoke(Object obj) {
        ((ff.b_2) obj).getClass();
    }
}
