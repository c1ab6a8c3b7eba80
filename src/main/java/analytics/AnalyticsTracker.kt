package analytics

import analytics2.AnalyticsListener
import app.analytics.FirebaseBundleMapper
import bundle.BundleBuilder
import firebase.AnalyticsProvider
import logging.AppLogger

class AnalyticsTracker : AnalyticsListener {

    private val analytics = AnalyticsProvider.firebaseAnalytics()

    override fun onIdentify(userId: String) {
        analytics.setUserId(userId)
        AppLogger.log("Firebase user set to $userId")
    }

    override fun onUserProperty(name: String, value: String) {
        analytics.setUserProperty(name, value)
    }

    override fun onTrack(name: String, data: Map<String, Any?>?) {
        val bundle = BundleBuilder().apply {
            // Null data still logs the event, with an empty bundle.
            data?.let { FirebaseBundleMapper.addAnalyticsParams(this, it) }
        }.bundle

        analytics.logEvent(name, bundle)
    }

    /**
     * Only the last logged screen is remembered, so going back to a screen after visiting another
     * one logs it again.
     */
    private var lastScreenName: String? = null
    override fun onScreenEvent(name: String, data: Map<String, Any?>?) {
        // Repeated views of the same screen are skipped, except for "PDP"
        if (name != lastScreenName || name == "PDP") {
            val bundle = BundleBuilder().apply {
                putString("screen_name", name)
                FirebaseBundleMapper.addAnalyticsParams(this, data)
            }.bundle
            analytics.logEvent("screen_view", bundle)
            // This is updated only when an event is sent, so a skipped repeat leaves it unchanged.
            lastScreenName = name
        }
    }


    override fun onShutdown() {
        onUserProperty("site_layout", "app")
        onUserProperty("device_type", "android")
    }

}
