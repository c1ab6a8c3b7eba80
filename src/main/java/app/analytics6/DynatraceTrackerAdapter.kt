/*
 * Event filter named Dynatrace that passes every call straight to its DynatraceTracker delegate
 * and answers true, except user properties, which are forwarded but answer false.
 */
package app.analytics6

import analytics2.AnalyticsListener
import analytics2.EventFilter

class DynatraceTrackerAdapter : EventFilter {

    val delegate: AnalyticsListener = DynatraceTracker()

    override val name = "Dynatrace"

    override fun supportsIdentify(userId: String): Boolean {
        delegate.onIdentify(userId)
        return true
    }

    /**
     * Returns false even though the delegate has already received the property.
     */
    override fun supportsUserProperty(name: String, value: String): Boolean {
        delegate.onUserProperty(name, value)
        return false
    }

    override fun supportsEvent(name: String): Boolean {
        delegate.onEvent(name)
        return true
    }

    override fun supportsTrack(name: String, parameters: Map<String, Any?>): Boolean {
        delegate.onTrack(name, parameters)
        return true
    }

    override fun supportsScreen(name: String): Boolean {
        delegate.onScreen(name)
        return true
    }

    override fun supportsScreenEvent(name: String, attributes: Map<String, Any?>?): Boolean {
        delegate.onScreenEvent(name, attributes)
        return true
    }

    override fun supportsReset(): Boolean {
        delegate.onReset()
        return true
    }
}
