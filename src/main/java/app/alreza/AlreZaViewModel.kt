/*
 * Keeps the screen's state and actions. Bag count, totals and state are turned into StateFlows,
 * the FAB flags are kept in flows, and the logo colour is read from remote config. Navigation goes
 * to NextPay or to the account tab, depending on whether the bag state is authenticated. The init
 * block starts four independent coroutines in viewModelScope, so their completion order is not
 * fixed. All of them are cancelled when the view model is cleared.
 */
package app.alreza

import android.graphics.Color
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.appcontrol.AppControlState
import app.consent.ConsentBucket
import app.consent.ConsentManager
import app.consent.isAllowed
import app.evvoro.api.FeatureFlags
import app.models.ColorVariation
import app.models.CardType
import app.prefs.SharedPrefsStore
import app.welrazo.WelraZoState
import app.pin.state.NextPayServiceApi
import app.pin.state.PinState
import app.sync.SyncOperations
import app.analytics5.AnalyticsEvents
import analytics3.AnalyticsTracker
import app.api.EventRepository
import navigation3.NavigationManager
import navigation3.ServiceLocator
import navigation3.HeroNavItem
import navigation3.Screen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

class AlreZaViewModel(
    val router: NavigationManager,
    val loadingState: NextPayServiceApi,
    val bagRepository: SyncOperations,
    val remoteConfig: FeatureFlags,
    val sessionStore: AnalyticsTracker,
    preferences: SharedPrefsStore<Boolean>,
    repository: EventRepository,
    val analytics: AnalyticsEvents,
    val services: ServiceLocator?,
    val pendingEvents: Collection<HeroNavItem>,
    val featureFlags: ConsentManager,
    val prefs: SharedPrefsStore<Boolean>,
) : ViewModel() {

    /**
     * A plain var, not observable state: Compose does not recompose when it changes, and readers
     * see null until loadLogoColour has finished.
     */
    var logoColour: ComposeColor? = null

    /**
     * Eagerly starts collecting as soon as the view model is built, so the count is kept even with
     * no screen subscribed; it reads 0 until the first emission.
     */
    val bagItemCount = bagRepository.itemCount()
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0)
    val bagTotals = bagRepository.totals()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Stays null until the first emission, and navigateToNextPay treats null as not authenticated.
     */
    val bagState = bagRepository.state()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only a stored value of exactly true starts it expanded; a missing or false value gives
     * false.
     */
    val fabExpanded = MutableStateFlow(prefs.get("fab_shown_expanded") == true)
    val fabFocused = MutableStateFlow(false)
    // Whether the app bar shows the AI personal shopper's button (PersonalShopperCoroutine sets it).
    val personalShopperEnabled = MutableStateFlow(false)

    // The current event is only passed on to VIP cardholders
    val vipStatus = WelraZoState.getSessionFlow()
        .map { event -> if (event == null || AppControlState.currentCardType() != CardType.vip) null else event }
        .map { it != null }
    /**
     * Collects the repository only while something observes this flow. It holds true when the
     * latest emission is non-empty and false otherwise or before any emission.
     */
    val promoBanners = repository.dispatcher
        .map { it.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    val isLoading = loadingState.isEnabled()

    init {
        // Timber.tag applies only to the next log call, here the one below.
        Timber.tag("SISVM")
        Timber.d("NEW VM")
        viewModelScope.launch {
            repository.parseResponse()
        }
        viewModelScope.launch {
            loadLogoColour()
        }
        // Runs in its own coroutine so that it cannot delay the other init work.
        viewModelScope.launch { PersonalShopperCoroutine(this@AlreZaViewModel)() }
        viewModelScope.launch {
            // The collector never completes, so it writes every value to prefs, including the
            // initial one, until the scope is cancelled.
            fabExpanded.collect { prefs.put(it, "fab_shown_expanded") }
        }
    }

    /**
     * The result is stored in logoColour, not returned. The scaffold callback can run this again
     * to re-read the config.
     */
    suspend fun loadLogoColour() {
        val config = remoteConfig.getSerializable("global.logo-colour.config", ColorVariation.serializer(), ColorVariation())
        // A blank hexref leaves no colour. A non-blank value that Color.parseColor cannot read
        // also leaves no colour.
        logoColour = if (!config.hexref.isBlank()) {
            try {
                ComposeColor(Color.parseColor(config.hexref))
            } catch (e: IllegalArgumentException) {
                null
            }
        } else null
    }

    fun navigateToNextPay() {
        // The consent check happens at call time, before the coroutine starts. Allowed consent
        // opens NextPay with PinFlow.Loading, otherwise with Unavailable.
        val initialState = if (featureFlags.isAllowed(ConsentBucket.CoreAppFunctionality))
            PinState.PinFlow.Loading else PinState.Unavailable
        viewModelScope.launch {
            bagRepository.refreshBag()
            // Reads bagState only after refreshBag has returned.
            if (bagState.value?.authenticated == true) {
                router.navigate(screen = Screen.NextPay(screenType = initialState))
            } else {
                // If there is no locator, or it resolves nothing, the flag is still set but no tab
                // is selected.
                loadingState.setEnabled(true)
                services?.resolve(Screen.MyAccount::class.java)?.let { router.selectTab(it) }
            }
        }
    }

    fun refreshBag() {
        // In the Seasons realm, an invalid user session skips the refresh entirely; outside that
        // realm the refresh always runs.
        if (AppControlState.isSeasonsRealm() && !WelraZoState.getUserSessionFlow().value.isValid) return
        viewModelScope.launch {
            bagRepository.refreshBag()
        }
    }
}
