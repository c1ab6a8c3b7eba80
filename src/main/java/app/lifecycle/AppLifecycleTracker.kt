/*
 * Holds tracker settings and the application, and picks a tracking delegate once, at construction.
 */
package app.lifecycle

import android.app.Application
import android.os.Build

/**
 * 应用跟踪
 */
class AppLifecycleTracker(
    val settings: TrackerSettings,
    callbacks: TrackerCallbacks,
    val application: Application
) {
    /**
     * Devices on Android Q (API 29) or newer get the Api29 delegate and older ones the legacy
     * delegate; both receive the same settings and callbacks.
     */
    val delegate: delegates.TrackingDelegate =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            delegates.Api29TrackingDelegate(settings, callbacks)
        } else {
            delegates.LegacyTrackingDelegate(settings, callbacks)
        }

    var enabled: Boolean = false
}
