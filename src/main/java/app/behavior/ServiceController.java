/*
 * Holds the endpoint, session token and pending payload, and coordinates them with the c_2
 * monitor. startWebViewService starts CYFWebViewService with token, endpoint and start time while
 * c_2.c is set, unless it is already running. reset and setPendingPayload each record a result in
 * Logger2 and persist a hash of the endpoint. They then pass a code to the monitor's o() based on
 * its l() state, and reset also considers network availability.
 */
package app.behavior;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.cyberfend.cyfsecurity.CYFWebViewService;
import com.cyberfend.cyfsecurity.a_2;
import com.cyberfend.cyfsecurity.c_2;

public final class ServiceController {
    static { ServiceController.class.toString(); }

    public Application application;
    public String      endpoint;
    public String      lastEndpoint;
    public String      sessionToken;
    public Boolean     enabled;
    public String      pendingPayload;
    public String[]    pendingItems;
    public int         retryCount;

    public static int phaseA = 4402;
    public static int phaseB = 6456;

    public final void startWebViewService() {
        // c_2.c is the flag ActivityTracker sets on the first resume and clears on the last pause,
        // so the service is started only while an activity is in the foreground.
        if (c_2.c) {
            // Skip the start when the service is already running
            try {
                ActivityManager mgr = (ActivityManager) application.getSystemService(Strings.decode(""));
                // Every running service is checked. If this lookup throws, the error is ignored
                // and the start still goes ahead.
                for (ActivityManager.RunningServiceInfo info : mgr.getRunningServices(Integer.MAX_VALUE)) {
                    if (CYFWebViewService.class.getName().equals(info.service.getClassName())) return;
                }
            } catch (Exception ignored) {}

            try {
                Intent intent = new Intent(application, CYFWebViewService.class);
                intent.putExtra(Strings.decode(""), sessionToken);
                intent.putExtra(Strings.decode(""), endpoint);
                // The start time is passed as a decimal string, not a long extra.
                intent.putExtra(Strings.decode(""), Long.toString(SensorSettings.startTime));
                application.startService(intent);
            } catch (Exception ignored) {}
        }
    }

    /**
     * Returns null when disabled, whatever payload is pending.
     */
    public final String getPayloadIfEnabled() { return enabled ? pendingPayload : null; }

    public final void persistEndpoint() {
        String current = endpoint;
        // lastEndpoint is updated even when the endpoint is null, but nothing is written in that
        // case.
        lastEndpoint = current;
        if (current == null) return;
        String digest = StringCodec.hashHex(current);
        PreferenceStore store = PreferenceStore.instance;
        // Locking on the shared store instance serializes this write with other code that locks
        // the same object.
        synchronized (store) {
            try {
                SharedPreferences prefs = store.getPreferences();
                if (prefs != null)
                    prefs.edit().putString(Strings.decode(""), digest).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void reset() {
        Logger2.getInstance().setResult(false);
        persistEndpoint();

        if (NetworkState.hasNetwork()) {
            a_2 monitor = c_2.a_6;
            // With network, l() of 2 maps to 5, l() of 4 maps to 7, and any other state maps to 8.
            // Without network, the code is always 6.
            if (monitor.l() == 2) {
                monitor.o(5);
            } else if (monitor.l() == 4) {
                monitor.o(7);
            } else {
                monitor.o(8);
            }
        } else {
            c_2.a_6.o(6);
        }
        // Pending state is cleared after the monitor is updated, whichever code was sent.
        pendingPayload = null;
        pendingItems = null;
        retryCount = 0;
    }

    public final void setPendingPayload(String payload) {
        pendingPayload = payload;
        Logger2.getInstance().setResult(true);
        persistEndpoint();

        a_2 monitor = c_2.a_6;
        // l() of 3 sends 11 and l() of 2 sends 10. Otherwise a null endpoint sends 9, and an
        // endpoint that is set sends 1 and then calls w().
        if (monitor.l() == 3) { monitor.o(11); return; }
        if (monitor.l() != 2) {
            if (endpoint == null) { monitor.o(9); return; }
            monitor.o(1);
            monitor.w();
            return;
        }
        c_2.a_6.o(10);
    }
}
