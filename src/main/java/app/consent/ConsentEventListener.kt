package app.consent

import com.lansano.otpublishers.headless.Public.OTEventListener

/**
 * Listens to the consent SDK's banner events: rejecting all marks an opt-out to send, accepting
 * all marks a stored opt-out to reverse, both with the next visitor ID (ConsentAgent.setOptOutRecord).
 */
class ConsentEventListener(private val agent: ConsentAgent) : OTEventListener() {
    override fun onBannerClickedRejectAll() {
        agent.optOutPending = true
    }

    override fun onBannerClickedAcceptAll() {
        agent.remoteOptOutPending = true
    }
}
