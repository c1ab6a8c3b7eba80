/*
 * On app start, logs the call. On the first call only, it marks the tracker started, emits
 * APPLICATION_CREATE and registers the tracker's activity callbacks with the application.
 */
package app.monitoring

import app.lifecycle.AppLifecycleTracker
import app.lifecycle.LifecycleEvent
import app.logging.Logger2

class DynatraceLifecycle(
    private val lifecycleTracker: AppLifecycleTracker
) {
    fun onAppStart() {
        Logger2.log("dtxLifecycle", "onAppStart")
        val tracker = lifecycleTracker
        // Register the activity callbacks only once
        if (!tracker.started) {
            // The flag is set before the event and registration, so any later onAppStart call only
            // logs.
            tracker.started = true
            tracker.eventListener.onEvent(LifecycleEvent.APPLICATION_CREATE)
            tracker.application.registerActivityLifecycleCallbacks(tracker.activityCallbacks)
        }
    }
}
