/*
 * Backs the app settings screen. It exposes consent, sign-in, NextPay and player state as
 * StateFlows, and forwards toggles and PIN-change navigation to injected services. Sign-out runs
 * through OnSignOutClickedContinuation, which reads several of this class's public properties, so
 * they must stay accessible.
 */
package app.settings.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.evvoro.api.SettingsStore
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed as isConsentGiven
import app.playback.Player
import app.pin.state.NextPayServiceApi
import app.allaro.DeviceInfoTask
import app.welrazo.WelraZoAgent
import app.session.AppSessionStateProvider
import app.settings3.SettingsState
import app.tracking.AnalyticsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import navigation3.NavigationManager
import navigation3.Screen
import app.pin.state.PinState

class AppSettingsViewModel(
    val sessionStore: Player,
    val settingsRepository: SettingsStore,
    val preferences: NextPayServiceApi,
    appSessionMonitor: AppSessionStateProvider,
    val sessionScope: NavigationManager,
    val requestBuilder: AnalyticsService,
    val cacheStore: WelraZoAgent,
    consentManager: ConsentManager,
    val navigator: DeviceInfoTask,
) : ViewModel() {

    /**
     * Consent is checked once at construction. The mutable flow is not kept anywhere, so this
     * value does not change for the view model's lifetime.
     */
    val coreFunctionalityConsent =
        MutableStateFlow(isConsentGiven(consentManager, ConsentBucket.CoreAppFunctionality)).asStateFlow()

    /**
     * Signed in means a non-blank first name: "Ann" gives true, while null or "  " give false.
     * Eagerly starts collecting at creation, and the flow reads false until the first profile
     * arrives.
     */
    val loggedInFlow: StateFlow<Boolean> =
        appSessionMonitor.userProfileState()
            .map { profile -> !profile.firstName.isNullOrBlank() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This is the same kind of one-time snapshot: preferences.isEnabled() is read only when the
     * view model is created.
     */
    val loadingState: StateFlow<Boolean> = MutableStateFlow(preferences.isEnabled()).asStateFlow()

    val stateFlow: StateFlow<SettingsState> = sessionStore.getState()

    /** NextPay is available: with a signed-in user, the screen offers the PIN change. */
    val darkThemeFlow: StateFlow<Boolean> = preferences.getAvailability()

    fun onBiometricSettingChanged(enabled: Boolean) = sessionStore.setLooping(enabled)

    fun onKeepMeLoggedInSettingChanged(enabled: Boolean) = sessionStore.setMuted(enabled)

    fun navigateToNextPayChangePin() =
        sessionScope.navigate(screen = Screen.NextPay(screenType = PinState.PinFlow.PinStep.PinChange))

    fun onSignOutButtonClicked() {
        // Runs in viewModelScope, so the sign-out steps are cancelled if the view model is cleared
        // before they finish.
        viewModelScope.launch {
            OnSignOutClickedContinuation(this@AppSettingsViewModel).invoke()
        }
    }
}
