/*
 * Declares the NextPay operations that NextPayService implements: availability and PIN state as
 * StateFlows, PIN storage and matching, card lookups, tooltip and snackbar helpers, and teardown.
 */
package app.pin.state

import app.payment.card.Card
import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarHostWrapper
import kotlinx.coroutines.flow.StateFlow

interface NextPayServiceApi {
    suspend fun setIsNextPayAvailable()

    fun isEnabled(): Boolean

    suspend fun setNextPayPin(pin: String)

    suspend fun getCard(): Card?

    suspend fun updateNextPayAvailability(nextPayAvailable: Boolean)

    fun markTooltipShown()

    fun getAvailability(): StateFlow<Boolean>

    /**
     * The defaults are declared only here, so a caller passing just a text gets an indefinite
     * snackbar with no action label, a no-op click handler and no host wrapper.
     */
    suspend fun showDialog(
        text: String,
        action: String? = null,
        snackDuration: SnackbarDuration = SnackbarDuration.INDEFINITE,
        onClick: () -> Unit = {  },
        snackbarHostState: SnackbarHostWrapper? = null
    )

    fun getHasPin(): StateFlow<Boolean>

    fun isTooltipShown(): Boolean

    suspend fun clearPreferenceStores()

    suspend fun teardown()

    suspend fun launchWebView()

    suspend fun matchPin(pin: String): Boolean

    fun setEnabled(enabled: Boolean)

    suspend fun refreshCard(): Boolean

    suspend fun getCachedCard(): Card?

    suspend fun setHasPin()
}
