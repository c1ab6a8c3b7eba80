package app.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.consent.ConsentState
import app.models.Onboarding
import consent.DeviceInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import onboarding.OnboardingDelegate
import onboarding.OnboardingEvent

/**
 * The store shell's view of the notification opt-in onboarding: its banner and content, the
 * answer, the navigation once it is done, and the cookie consent that the consent SDK asks for.
 * Each permission request of the onboarding calls the change listener, which asks for the
 * system's prompt.
 */
class OnboardingViewModel(
    private val delegate: OnboardingDelegate,
    private val consent: DeviceInfo,
) : ViewModel() {

    private var listener: (() -> Unit)? = null

    private val banner: StateFlow<Boolean> = delegate.progress.map { it != null }
        .stateIn(viewModelScope, SharingStarted.Eagerly, delegate.progress.value != null)

    init {
        viewModelScope.launch { delegate.events.collect { listener?.invoke() } }
    }

    fun showBanner(): StateFlow<Boolean> = banner

    fun languageState(): StateFlow<Onboarding?> = delegate.progress

    fun consentGiven(): StateFlow<Boolean> = delegate.permissionGranted

    fun navigationEvents(): SharedFlow<Unit> = delegate.eventFlowProperty

    /** One signal each time the consent SDK asks to show its banner. */
    fun cookieConsentRequests(): Flow<Unit> = consent.state.filter { it is ConsentState.DisplayPopup }.map { }

    fun setOnChangeListener(listener: () -> Unit) {
        this.listener = listener
        delegate.setListener(listener)
    }

    suspend fun initialize() = delegate.initializeOnboardingFlow()

    suspend fun handleEvent(event: OnboardingEvent) = delegate.handleEvent(event)
}
