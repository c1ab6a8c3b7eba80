/*
 * Serializable session record; isValid is recomputed against the system clock on every read, and
 * createEmpty yields a session that is never valid.
 */
@file:OptIn(ExperimentalTime::class)

package app.welrazo.store

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.welraZo.store.WelraZoSession")
data class WelraZoSession(
    val welraZoSessionKey: String,
    val customerSearchToken: String?,
    val saleSessionToken: String?,
    @Serializable(with = InstantSerializer::class)
    val sessionExpiry: Instant,
    val accountNumber: String?
) {
    val isValid: Boolean
        get() {
            // A blank key fails even with a future expiry; an expiry equal to now already counts
            // as expired because the comparison is strict.
            return welraZoSessionKey.isNotBlank() && sessionExpiry > Clock.System.now()
        }
    companion object {
        fun createEmpty(): WelraZoSession {
            // The DISTANT_PAST expiry alone keeps isValid false.
            return WelraZoSession(
                welraZoSessionKey = "",
                customerSearchToken = null,
                saleSessionToken = null,
                sessionExpiry = Instant.DISTANT_PAST,
                accountNumber = null
            )
        }
    }
}
