package app.util2

import analytics2.AnalyticsListener
import com.dorsalin.sdk.Dorsalin

/** Hands what the Dorsalin tracker accepts on to the Dorsalin SDK. */
class BundleUtils : AnalyticsListener {
    override fun onUserProperty(name: String, value: String) {
        Dorsalin.identifyCustomer(mapOf(name to value))
    }

    override fun onAttributes(map: Map<String, String>) {
        Dorsalin.identifyCustomer(map)
    }

    override fun onTrack(name: String, map: Map<String, Any?>?) {
        Dorsalin.track(name, map.orEmpty())
    }

    override fun onReset() {
        Dorsalin.anonymize()
    }
}
