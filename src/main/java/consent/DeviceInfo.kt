package consent

import androidx.appcompat.app.AppCompatActivity
import app.consent.ConsentCategory
import app.consent.ConsentState
import app.consent.ConsentStatus
import kotlinx.coroutines.flow.StateFlow

/**
 * The device's consent state and the consent SDK behind it (see app.consent.ConsentAgent).
 */
interface DeviceInfo {
    val state: StateFlow<ConsentState>

    /** Starts the consent SDK for the given domain key, country and language. */
    suspend fun startSdk(activity: AppCompatActivity, defaultSDKKEY: String?, countryCode: String, simProvider: String)

    /** Shows the consent banner, or the preference centre. */
    fun updateConsent(activity: AppCompatActivity, showBanner: Boolean)
    fun setConsentGiven(isGiven: Boolean)
    fun getCachedConsent(): Boolean?
    fun getConsentStatus(category: ConsentCategory): ConsentStatus
    fun getVisitorId(): String?
    fun isOptedOut(): Boolean
    fun reset()
    fun refresh()
    fun setOptOutRecord(visitorId: String)
}
