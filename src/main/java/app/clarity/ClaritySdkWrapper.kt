/*
 * Passes listener callbacks to static Clarity SDK calls. Track and screen events send only the
 * name and drop the properties. Consent is applied only in onFlush, and the paused flag carries
 * state between flushes.
 */
package app.clarity

import com.microsoft.clarity.Clarity
import analytics2.AnalyticsListener
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import java.util.UUID

class ClaritySdkWrapper(private val config: ConsentManager) : AnalyticsListener {
    private var paused: Boolean = false

    override fun onIdentify(userId: String) {
        Clarity.setCustomUserId(userId)
    }

    override fun onTrack(name: String, properties: Map<String, Any?>?) {
        Clarity.sendCustomEvent(name)
    }

    override fun onScreenEvent(name: String, properties: Map<String, Any?>?) {
        Clarity.setCurrentScreenName(name)
    }

    override fun onReset() {
        // Reset replaces the user id with a new random UUID, so later events no longer carry the
        // previous id.
        val uuid = UUID.randomUUID()
        Clarity.setCustomUserId(uuid.toString())
    }

    override fun onFlush() {
        if (!config.isAllowed(ConsentBucket.MSClarity)) {
            Clarity.consent(false, false)
            Clarity.pause()
            paused = true
            return
        }
        // Only the branch above sets paused, so resume is called only after an earlier flush
        // paused the SDK.
        if (paused) {
            Clarity.resume()
            paused = false
        }
        Clarity.consent(false, true)
    }
}
