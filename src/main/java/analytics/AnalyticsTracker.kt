/*
 * Forwards analytics listener callbacks to Firebase Analytics. Identify and user-property calls
 * set the Firebase user id and properties. Track calls log the event with a bundle filled by
 * FirebaseBundleMapper. Screen events are logged as "screen_view" and deduplicated through
 * lastScreenName, which keeps state between calls.
 */
package analytics

import analytics2.AnalyticsListener
import app.analytics.FirebaseBundleMapper
import app.firebase.BundleBuilder
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.logging.AppLogger

class AnalyticsTracker : AnalyticsListener {

    private val analytics = Firebase.analytics

    override fun onIdentify(userId: String) {
        analytics.setUserId(userId)
        AppLogger.log("Firebase user set to $userId")
    }

    override fun onUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }

    override fun onTrack(name: String, data: Map<String, Any?>?) {
        val bundle = BundleBuilder().apply {
            // When data is null the bundle stays empty, and the event is still logged.
            data?.let { with(FirebaseBundleMapper) { addAnalyticsParams(it) } }
        }.bundle

        analytics.logEvent(name, bundle)
    }

    /**
     * Starts null, so the first screen event is always logged; it changes only when an event is
     * logged.
     */
    private var lastScreenName: String? = null
    override fun onScreenEvent(name: String, data: Map<String, Any?>?) {
        // Repeated views of the same screen are skipped, except for "PDP"
        if (name != lastScreenName || name == "PDP") {
            val bundle = BundleBuilder().apply {
                putString("screen_name", name)
                with(FirebaseBundleMapper) { addAnalyticsParams(data.orEmpty()) }
            }.bundle
            analytics.logEvent("screen_view", bundle)
            lastScreenName = name
        }
    }


    override fun onShutdown() {
        // Goes through onUserProperty, so both fixed values reach setUserProperty the same way as
        // other properties.
        onUserProperty("site_layout", "app")
        onUserProperty("device_type", "android")
    }

}
