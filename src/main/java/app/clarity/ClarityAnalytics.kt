/*
 * Wraps a ClaritySdkWrapper built from the same ConsentManager and passes filter calls on to it.
 * Identify is forwarded only when the MSClarity consent bucket is allowed. Track, screen, reset
 * and flush are always forwarded, and the first three always return true.
 */
package app.clarity

import analytics2.AnalyticsListener
import analytics2.EventFilter
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed

class ClarityAnalytics(private val config: ConsentManager) : EventFilter {
    override val name: String = "Clarity"
    private val delegate: AnalyticsListener = ClaritySdkWrapper(config)

    override fun supportsIdentify(userId: String): Boolean {
        // Without consent the user id never reaches the SDK and false is returned.
        if (!config.isAllowed(ConsentBucket.MSClarity)) {
            return false
        }

        delegate.onIdentify(userId)
        return true
    }

    override fun supportsTrack(
        name: String,
        parameters: Map<String, Any?>
    ): Boolean {
        delegate.onTrack(name, parameters)
        return true
    }

    override fun supportsScreenEvent(
        name: String,
        properties: Map<String, Any?>?
    ): Boolean {
        delegate.onScreenEvent(name, properties)
        return true
    }

    override fun supportsReset(): Boolean {
        delegate.onReset()
        return true
    }

    override fun supportsFlush() {
        delegate.onFlush()
    }

}
