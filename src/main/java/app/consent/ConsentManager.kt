/*
 * Consent contract: callers observe ConsentState through the state flow, read or store the visitor
 * id and cached consent flag, and submit an opt-out request with visitor id, parent visitor id and
 * rejection type.
 */
package app.consent

import kotlinx.coroutines.flow.StateFlow as LazyValueHolder
import androidx.appcompat.app.AppCompatActivity as ConsentHost

public interface ConsentManager {
    public val state: LazyValueHolder<ConsentState>
    public fun getVisitorId(): String?
    public fun refresh()
    public fun updateConsent(host: ConsentHost, accepted: Boolean)
    public fun getConsentStatus(category: ConsentCategory): ConsentStatus
    public fun reset()
    public fun setConsentGiven(consentGiven: Boolean)
    public fun getCachedConsent(): Boolean?
    public fun saveVisitorId(visitorId: String)
    public fun isOptedOut(): Boolean
    /**
     * Suspends, so it must be called from a coroutine; it takes the same three strings that
     * ConsentRequestDTO holds.
     */
    public suspend fun sendConsentRequest(
        host: ConsentHost,
        visitorId: String,
        parentVisitorId: String,
        rejectionType: String
    ): Unit
}
