package onboardingdata

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.appcontrol.AppControlState
import app.models.Onboarding
import app.onboarding.fcm.TokenStore
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import onboarding.PushTokenReceiver

/**
 * The notification opt-in's state: the language's onboarding content while the opt-in waits for
 * an answer, the user's answer, the device's notification permission, and requests for the
 * system's permission prompt.
 */
class OnboardingStore(
    private val context: Context,
    private val preferences: OnboardingPreferences,
    private val tokenStore: TokenStore,
) {
    private val granted = MutableStateFlow(false)
    val permissionGranted: StateFlow<Boolean> = granted.asStateFlow()

    private val content = MutableStateFlow<Onboarding?>(null)
    val progress: StateFlow<Onboarding?> = content.asStateFlow()

    private val enabled = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = enabled.asStateFlow()

    private val requests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val events: SharedFlow<Unit> = requests.asSharedFlow()

    private var callback: PushTokenReceiver? = null

    fun setCallback(receiver: PushTokenReceiver) {
        callback = receiver
    }

    /** The opt-in shows until it is answered, for a language that has onboarding content. */
    fun initialize() {
        val onboarding = AppControlState.language.value.onboarding
        if (!preferences.isAnswered()) preferences.setShowingPopup(onboarding != null)
        content.value = onboarding.takeIf { preferences.isShowingPopup() }
    }

    fun refreshPermissionState() {
        enabled.value = NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /** Opted in: the opt-in closes and the system prompt is asked for. */
    fun accept() {
        answer(true)
        requestPermission()
    }

    fun decline() = answer(false)

    /** Closed without an answer: it shows again on the next start. */
    fun dismiss() {
        preferences.setShowingPopup(false)
        content.value = null
    }

    /** The system prompt's answer; a grant reports the device's push token. */
    fun setPermissionResult(isGranted: Boolean) {
        enabled.value = isGranted
        granted.value = isGranted
        if (isGranted) tokenStore.getToken()?.let { callback?.receive(it) }
    }

    fun requestPermission() {
        requests.tryEmit(Unit)
    }

    private fun answer(accepted: Boolean) {
        preferences.setAnswered()
        preferences.setShowingPopup(false)
        content.value = null
        granted.value = accepted
    }
}
