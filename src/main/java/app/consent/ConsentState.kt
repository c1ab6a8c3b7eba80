/*
 * Sealed set of consent states a manager can expose: not yet initialised, initialised with a
 * status per category, a popup to show with its banner flag, or an error.
 */
package app.consent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.agents.consent.ConsentState")
sealed class ConsentState {
    data object NotInitialized : ConsentState()

    @Serializable
    @SerialName("totalplatform.agents.consent.ConsentState.Initialized")
    data class Initialized(val states: Map<ConsentCategory, ConsentStatus>) : ConsentState()

    data class DisplayPopup(val fullBanner: Boolean) : ConsentState()

    data object Error : ConsentState()
}
