/*
 * Holds the state of the main feature screen, mostly passing through flows from the onboarding
 * view model, and turns onboarding changes and cookie-consent requests into UI signals. On
 * creation it calls clear on the CacheClearer, listens for consent requests, stops the navigation
 * source, starts onboarding and registers a change listener that emits on eventFlow. Screen events
 * go through handleOnboardingEvent, which forwards each one to the onboarding view model in
 * viewModelScope. showCookieConsentSnackbar raises cookieConsentVisible while the snackbar call
 * runs and lowers it afterwards.
 */
package app.feature

import androidx.compose.material3.SnackbarDuration
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics5.AnalyticsEvents
import app.cache3.CacheClearer
import app.logging.AppLogger
import app.locale.LocaleDataProvider
import app.models.Onboarding
import onboarding.OnboardingEvent
import app.onboarding.OnboardingViewModel
import app.snackbar.SnackbarAgent
import app.snackbar.SnackbarType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class AppFeatureViewModel(
    val snackbarHost: SnackbarAgent,
    val appSetup: app.navigation2.NavigationDataSource,
    val onboardingViewModel: OnboardingViewModel,
    val analytics: CacheClearer,
    val preferences: LocaleDataProvider
) : ViewModel() {

    var job: Job? = null

    val showBanner: StateFlow<Boolean> = onboardingViewModel.showBanner()
    val languageState: StateFlow<Onboarding?> = onboardingViewModel.languageState()
    val cookieConsentVisible = MutableStateFlow(false)
    val consentGiven: StateFlow<Boolean> = onboardingViewModel.consentGiven()
    /**
     * One pending Unit can be held for a slow collector before emit suspends; with no collectors
     * and no replay, emissions are dropped.
     */
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()
    val navigationEvents = onboardingViewModel.navigationEvents()

    init {
        AppLogger.tag("APPFEATUREVM")
        AppLogger.debug("NEW VM")
        viewModelScope.launch {
            analytics.clear()
            // Each consent request sets the flag to true; this collector never sets it back, only
            // showCookieConsentSnackbar lowers it.
            onboardingViewModel.cookieConsentRequests().collect {
                cookieConsentVisible.value = true
            }
        }
        appSetup.stop()
        initializeOnBoarding()
        onboardingViewModel.setOnChangeListener {
            // emit suspends, so each change launches its own coroutine instead of emitting inside
            // the listener.
            viewModelScope.launch { events.emit(Unit) }
        }
    }

    private fun initializeOnBoarding() {
        viewModelScope.launch {
            onboardingViewModel.initialize()
        }
    }

    fun handleOnboardingEvent(event: OnboardingEvent) {
        viewModelScope.launch {
            onboardingViewModel.handleEvent(event)
        }
    }

    fun showCookieConsentSnackbar(message: String) {
        viewModelScope.launch {
            cookieConsentVisible.value = true
            // Failures while showing the snackbar are ignored; the flag is reset either way.
            runCatching {
                snackbarHost.showSnackbar(
                    message = message,
                    type = SnackbarType.DEFAULT,
                    duration = SnackbarDuration.Indefinite,
                )
            }
            cookieConsentVisible.value = false
        }
    }
}
