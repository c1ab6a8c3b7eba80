package app.consent

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the consent SDK's "OTConsentUpdated" broadcast (SdkCallback registers it once the SDK
 * has started) and stores the statuses that the SDK now reports.
 */
class ConsentUpdateReceiver(private val agent: ConsentAgent) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        agent.updateConsentState(ConsentState.Initialized(agent.buildConsentStatusMap()))
    }
}
