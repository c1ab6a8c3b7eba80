/*
 * Holds NextPay state: whether it is available, whether a PIN is set, and an in-memory enabled
 * switch, with the first two exposed as read-only StateFlows. Availability is true only when the
 * remote feature flag and the persisted Boolean are both true. The PIN is kept as a salted PBKDF2
 * hash that matchPin checks. teardown resets availability, then both caches, then the PIN flag.
 */
package app.pin.state

import app.appcontrol.AppConfigSource
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.di19.LazyResolver
import app.pin.PinRepository
import app.prefs.SharedPrefsStore
import app.session.AppSessionState
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarDuration
import app.snackbar.SnackbarHostWrapper
import app.snackbar.SnackbarType
import card.config.CardRepositoryConfig
import androidx.compose.material3.SnackbarDuration as ri_2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nextpay.card.CardRepository
import app.payment.card.Card
import app.models.APIConfig
import app.appcontrol.AppConfigSource.Companion.createDefaultConfig
import java.security.SecureRandom
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

class NextPayService(
    private val sessionProvider: ContentService,
    private val cardRepository: CardRepository,
    private val preferenceStores: PinRepository,
    private val keyValueStore: SharedPrefsStore<Boolean>,
    private val cardSupplier: LazyResolver,
    private val featureToggles: FeatureFlags
) : NextPayServiceApi {

    /**
     * Kept only in memory and changed only by setEnabled; teardown leaves it as it is.
     */
    private var enabled: Boolean = false

    private val availableState = MutableStateFlow(false)
    private val availability = availableState.asStateFlow()

    private val hasPinState = MutableStateFlow(false)
    private val hasPin = hasPinState.asStateFlow()

    override suspend fun setIsNextPayAvailable() {
        // With the flag off, the stored value is never read. A missing stored value also counts as
        // false.
        val isNextPayEnabled = featureToggles.getBoolean("app.nextpaynative.is-enabled", false)
        val isAvailable = if (isNextPayEnabled) {
            keyValueStore.get("is_next_pay_available") ?: false
        } else {
            false
        }
        availableState.value = isAvailable
    }
    override fun isEnabled(): Boolean = enabled

    override suspend fun setNextPayPin(pin: String) {
        // The store takes the value first and the key second. Only a salted hash is stored, as
        // salt:hash. hasPin is set without reading the store back.
        val salt = ByteArray(16).also { SecureRandom().nextBytes(it) }.joinToString("") { "%02x".format(it) }
        // The salt is 16 random bytes written as 32 hex characters, and the hash is 64, so the
        // stored text is 97 characters with one colon.
        preferenceStores.cache.put("$salt:${hashPin(salt, pin)}", "nextpaypin")
        hasPinState.value = true
    }

    /**
     * The config is built at each call, falling back to APIConfig.DEFAULT. This differs from
     * getCachedCard only in passing false as the second argument.
     */
    override suspend fun getCard(): Card? {
        return cardRepository.getCard(
            CardRepositoryConfig(
                sessionProvider.getConfig().createDefaultConfig() ?: APIConfig.DEFAULT,
                AppSessionState.credentialsFlow.value.visitorID,
                AppSessionState.credentialsFlow.value.sessionID
            ),
            false
        ).getOrNull()
    }

    /**
     * The raw value is persisted even while the flag is off. For example, with the flag off,
     * passing true stores true but leaves the flow false; a later setIsNextPayAvailable with the
     * flag on then makes it true.
     */
    override suspend fun updateNextPayAvailability(nextPayAvailable: Boolean) {
        keyValueStore.put(nextPayAvailable, "is_next_pay_available")
        if (nextPayAvailable) {
            val isNextPayEnabled = featureToggles.getBoolean("app.nextpaynative.is-enabled", false)
            availableState.value = isNextPayEnabled
        } else {
            availableState.value = false
        }
    }

    override fun markTooltipShown() {
        keyValueStore.put(true, "next_pay_tooltip_shown")
    }

    override fun getAvailability(): StateFlow<Boolean> {
        return availability
    }

    override suspend fun showDialog(
        text: String,
        action: String?,
        snackDuration: SnackbarDuration,
        onClick: () -> Unit,
        snackbarHostState: SnackbarHostWrapper?
    ) {
        (cardSupplier.invoke() as SnackbarAgent?)?.let {
            it.showSnackbar(
                message = text,
                type = SnackbarType.ERROR,
                actionLabel = action,
                duration = when (snackDuration) {
                    SnackbarDuration.SHORT -> ri_2.Short
                    SnackbarDuration.INDEFINITE -> ri_2.Indefinite
                },
                onAction = onClick,
                hostWrapper = snackbarHostState
            )
        }
    }


    /**
     * A missing key counts as not shown. Nothing here writes false, and teardown does not clear
     * this store.
     */
    override fun isTooltipShown(): Boolean {
        return keyValueStore.get("next_pay_tooltip_shown") ?: false
    }

    override suspend fun clearPreferenceStores() {
        preferenceStores.cache.clear()
        cardRepository.cache.clear()
    }

    /**
     * Passing false here also persists false, so availability stays off after a restart until
     * updateNextPayAvailability(true) is called.
     */
    override suspend fun teardown() {
       updateNextPayAvailability(false)
       clearPreferenceStores()
       hasPinState.value = false
    }

    override suspend fun launchWebView() {
        cardRepository.prefetchCard(
            CardRepositoryConfig(
                sessionProvider.getConfig().createDefaultConfig() ?: APIConfig.DEFAULT,
                AppSessionState.credentialsFlow.value.visitorID,
                AppSessionState.credentialsFlow.value.sessionID
            )
        )
    }

    override suspend fun matchPin(pin: String): Boolean {
        // The PIN is hashed with the stored salt and compared with the stored hash; false when no
        // PIN is stored. A PIN stored as typed (no salt) is compared as typed, then stored hashed.
        val stored = preferenceStores.getPin() ?: return false
        if (':' !in stored) return (stored == pin).also { if (it) setNextPayPin(pin) }
        // Salts written by setNextPayPin are hex and hold no colon, so splitting at the first
        // colon recovers salt and hash intact.
        return hashPin(stored.substringBefore(':'), pin) == stored.substringAfter(':')
    }

    /**
     * 10,000 iterations with a 256-bit key give 32 bytes, or 64 hex characters. The salt's hex
     * text, not its raw bytes, is the salt, so setNextPayPin and matchPin must both pass the text
     * form.
     */
    private fun hashPin(salt: String, pin: String): String = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(pin.toCharArray(), salt.toByteArray(), 10000, 256)).encoded.joinToString("") { "%02x".format(it) }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun getHasPin(): StateFlow<Boolean> {
        return hasPin
    }


    /**
     * This only asks the PIN repository whether a PIN exists. It neither reads the card repository
     * nor updates the hasPin flow.
     */
    override suspend fun refreshCard(): Boolean {
        return preferenceStores.hasPIN()
    }

    override suspend fun getCachedCard(): Card? {
        return cardRepository.getCard(
            CardRepositoryConfig(
                sessionProvider.getConfig().createDefaultConfig() ?: APIConfig.DEFAULT,
                AppSessionState.credentialsFlow.value.visitorID,
                AppSessionState.credentialsFlow.value.sessionID
            ),
            true
        ).getOrNull()
    }
    /**
     * Unlike setNextPayPin, this reads the store, so the flow turns false when no PIN is stored.
     */
    override suspend fun setHasPin() {
        hasPinState.value = preferenceStores.hasPIN()
    }
}
