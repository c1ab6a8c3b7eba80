/*
 * Listener that, when handed a configuration, asks the SidecarCompat to compute layout info for
 * its stored activity and passes both to the callback held in its e field at that moment.
 */
package windowlayout;

import android.app.Activity;
import android.content.res.Configuration;

import androidx.window.layout.adapter.sidecar.SidecarCompat;

public final class SidecarConfigurationConsumer implements d7.a_2 {
    public final SidecarCompat sidecarCompat;
    public final Activity activity;

    public SidecarConfigurationConsumer(SidecarCompat sidecarCompat, Activity activity) {
        this.sidecarCompat = sidecarCompat;
        this.activity = activity;
    }

    // On a configuration change, pushes the activity's current layout info to the registered callback
    @Override
    public final void accept(Object obj) {
        SidecarCompat sidecarCompat = this.sidecarCompat;
        Activity activity = this.activity;
        // The configuration is cast but never used; the layout comes from
        // sidecarCompat.c(activity).
        Configuration configuration = (Configuration) obj;
        SidecarCompat.b_2 callback = sidecarCompat.e;
        // With no callback registered, the change is dropped and c is not called.
        if (callback != null) {
            callback.a(activity, sidecarCompat.c(activity));
        }
    }
}
