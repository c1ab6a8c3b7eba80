/*
 * Chooses the top-level screen for the activity and keeps Koin scopes in step with the current
 * realm. One collector combines login, skip, session readiness, contingency and consent flows into
 * a Destination published through stateFlow. Logging in before the session is ready triggers
 * cleanUpAfterStartup, which resets per-realm objects and refreshes the session. Once the session
 * is ready and consent is settled, the app modules are loaded and the store is initialized before
 * Launch is emitted. A second collector deletes a non-default realm's scope when the realm moves
 * away from it.
 */
package uk.co.welnevio.android

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import androidx.media3.datasource.cache.SimpleCache
import analytics2.Flushable
import appcontrol.FeatureFlags
import app.appcontrol.RealmStateHolder
import app.evvoro.api.ContentService
import app.evvoro.api.SettingsStore
import app.config.ContingencyConfig
import app.config.ContingencyType
import app.consent.ConsentState
import consent.DeviceInfo
import core.coreModule
import app.di16.AppModules
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.models.Country
import app.models.Language
import models.Realm
import org.koin.core.component.KoinComponent
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope
import app.session.AppSessionState
import store.StoreInitializer
import sessionapi.MasIdRepository
import util.withPrevious

class MainActivityViewModel(
    private val contentService: ContentService,
    private val deviceInfo: DeviceInfo,
    private val settingsStore: SettingsStore,
    private val flushable: Flushable,
) : ViewModel(), KoinComponent {

    /**
     * Screens stateFlow can point to; only Contingency carries data, the config that triggered it.
     */
    sealed class Destination {
        data object SplashWithConsent : Destination()
        data object Launch : Destination()
        data object Splash : Destination()
        data class Contingency(val contingencyConfig: ContingencyConfig) : Destination()
        data object CountrySelector : Destination()
    }

    /**
     * Starts at Splash so the activity has a screen before every combined flow has produced a
     * value.
     */
    private val _stateFlow = MutableStateFlow<Destination?>(Destination.Splash)
    val stateFlow: StateFlow<Destination?> = _stateFlow.asStateFlow()

    val languageFlow: StateFlow<Language> = contentService.getConfig().languageFlow

    val countryFlow: StateFlow<Country> = contentService.getConfig().countryFlow

    /** The default realm, followed by the current realm when it differs. */
    val scopeIds: StateFlow<List<Realm>> = FeatureFlags.realmFlow
        .map { realm ->
            val defaultRealm = FeatureFlags.getRealmOrDefault()
            // With default realm A: a current realm of B gives [A, B], while null or A gives [A].
            if (realm != defaultRealm && realm != null) {
                listOf(defaultRealm, realm)
            } else {
                listOf(defaultRealm)
            }
        }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            listOf(FeatureFlags.getRealmOrDefault()),
        )

    init {
        viewModelScope.launch {
            // Emits nothing until all five flows have a value, then re-evaluates on any change;
            // the branches are checked in order, so the first match wins.
            combineTransform(
                contentService.getConfig().isLoggedInFlow,
                contentService.getConfig().isSkippedFlow,
                AppSessionState.sessionReadyFlow,
                RealmStateHolder.contingencyFlow,
                deviceInfo.state,
            ) { isLoggedIn, isSkipped, sessionReady, contingencyState, consentState ->
                when {
                    // These two contingency types override login and consent; other types fall
                    // through to the login checks.
                    contingencyState.contingencyType == ContingencyType.ForcedContingency ||
                            contingencyState.contingencyType == ContingencyType.NoInternet -> {
                        emit(Destination.Contingency(contingencyState))
                    }

                    // Logged in and not skipped: only an empty country emits CountrySelector;
                    // otherwise nothing is emitted and stateFlow keeps its last destination.
                    isLoggedIn && !isSkipped -> {
                        AppSessionState.setSessionReady(false)
                        if (FeatureFlags.countryFlow.value == Country.empty) {
                            emit(Destination.CountrySelector)
                        }
                    }

                    // Only reached when isSkipped is true, because the branch above takes every
                    // logged-in, non-skipped case.
                    isLoggedIn && sessionReady -> {
                        if (consentState is ConsentState.DisplayPopup) {
                            emit(Destination.SplashWithConsent)
                        } else if (consentState is ConsentState.Initialized || consentState is ConsentState.Error) {
                            // Modules are loaded with override before DeviceInfo and
                            // StoreInitializer are fetched from the store scope, so both resolve
                            // from these definitions; this runs on every emission that reaches
                            // this branch.
                            getKoin().loadModules(AppModules.storeModule + AppModules.modules, allowOverride = true)
                            getCurrentScopeStorage().get<DeviceInfo>().refresh()
                            getCurrentScopeStorage().get<StoreInitializer>().initialize()
                            emit(Destination.Launch)
                        } else {
                            emit(Destination.Splash)
                        }
                    }

                    // Logged in and skipped, with the session not ready; the cleanup suspends
                    // inside the transform, so the next destination waits until it returns.
                    isLoggedIn -> {
                        emit(Destination.Splash)
                        cleanUpAfterStartup()
                    }
                    else -> emit(Destination.Splash)
                }
            }.collect { destination ->
                _stateFlow.value = destination
            }
        }
        // Close the scope of the previous realm when the realm changes
        viewModelScope.launch {
            // Pairs each realm with the one before it, seeded with the default; with default A, a
            // change from B to C deletes scope "B", while a change from A to B deletes nothing.
            FeatureFlags.realmFlow.withPrevious(FeatureFlags.getRealmOrDefault()).collect { (previous, current) ->
                if (current != previous) {
                    if (previous != FeatureFlags.getRealmOrDefault() && previous != null) {
                        getKoin().deleteScope(previous.name)
                    }
                }
            }
        }
    }

    /**
     * View model stores are cleared before the modules that hold them are unloaded; only core is
     * reloaded, and the app modules come back when the session is ready.
     */
    private suspend fun cleanUpAfterStartup() {
        Realm.entries
            .mapNotNull { getKoin().getScopeOrNull(it.name)?.getOrNull<ViewModelStore>() }
            .forEach { it.clear() }

        // runCatching makes a missing SimpleCache definition skip the release rather than throw.
        runCatching { getKoin().get<SimpleCache>() }.getOrNull()?.release()

        getKoin().unloadModules(coreModule + AppModules.modules)
        getKoin().loadModules(
            listOf(coreModule),
            allowOverride = true,
        )

        val repository = getCurrentScopeStorage().get<MasIdRepository>()
        // The flag is reset as soon as it is read, so a forced reload applies to this one session
        // refresh.
        val forceReload = FeatureFlags.forceRealmChange
        if (forceReload) {
            FeatureFlags.forceRealmChange = false
        }

        repository.refreshSession(forceReload)
    }

    /**
     * Loads the remote settings (A/B tests and flag overrides). MainActivity calls it once consent
     * is given and the store on each composition, so it reloads the configuration only while none
     * has been applied (the start): a later reload resets the session, which leaves and relaunches
     * the store.
     */
    fun refresh() {
        // Loads the settings, then re-applies the overrides read back from the store.
        viewModelScope.launch { settingsStore.load(); settingsStore.setOverrides(settingsStore.getOverrides()) }
        // The content refresh runs only while the user is not logged in.
        if (!contentService.getConfig().isLoggedInFlow.value) viewModelScope.launch { contentService.refresh() }
    }

    /** Applies the launch arguments of a test session, e.g. "environment=...". */
    fun launchSession(launchArguments: String) {
        viewModelScope.launch { contentService.handleLaunchArguments(launchArguments) }
    }

    /** Koin scope of the configured store realm. */
    fun getCurrentScopeStorage(): Scope =
        getKoin().getOrCreateScope(contentService.getConfig().realm.name, StringQualifier("storeRealm"))
}
