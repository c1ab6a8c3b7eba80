package app.trackers

import analytics.ABTestingAnalyticsHandler
import analytics.api.AbTestingObserver
import analytics2.EventFilter
import analytics2.Flushable
import app.analytics.BaseUrlProvider
import app.analytics.bag.ShoppingBagListener
import app.analytics.bag.ShoppingBagTracker
import app.analytics.EnvironmentUrlMapper
import app.appcontrol.AppControlState
import app.consent.ConsentManager
import app.debugconsole.DebugConsoleViewModel
import app.consent.ConsentRepository
import app.consent.ConsentService
import app.network4.ApiType
import app.tracking.AnalyticsService
import consent.DeviceInfo
import dorsalin.mapping.DorsalinMappings
import kotlinx.coroutines.Dispatchers
import featureflags.StoredFeatureFlagSource
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The analytics graph as app.slider.ModuleLambda declares it (its case 1): the trackers under
 * their provider qualifiers, the Dorsalin mappings, the AnalyticsService over them and the
 * Flushable. Trackers outside the build are not bound; the service leaves them out.
 */
val trackerModule: Module = module {
    single<BaseUrlProvider> { EnvironmentUrlMapper() }
    // The consent agent is the app's one consent manager.
    single<ConsentManager> { get<DeviceInfo>() as ConsentManager }
    // The consent API that the agent sends opt-outs to, as app/settings' consentServiceModule
    // builds it: on the network of the web base URL in force.
    single<ConsentService> { ConsentRepository(AppControlState.requestState.createNetwork(ApiType.WebBaseUrl)) }
    single<EventFilter>(EventFilter.Provider.Dynatrace, definition = ServiceTrackerFactory())
    single<EventFilter>(EventFilter.Provider.Firebase, definition = FirebaseTrackerFactory())
    single<EventFilter>(EventFilter.Provider.Dorsalin, definition = DorsalinTrackerFactory())
    single<EventFilter>(EventFilter.Provider.Clarity, definition = ClarityTrackerFactory())
    single { DorsalinMappings() }
    single<AnalyticsService>(
        definition = ServiceRegistry(
            EventFilter.Provider.Dynatrace,
            EventFilter.Provider.Pixel,
            EventFilter.Provider.Firebase,
            EventFilter.Provider.Facebook,
            EventFilter.Provider.Branch,
            EventFilter.Provider.Dorsalin,
            EventFilter.Provider.Clarity
        )
    )
    single<Flushable>(definition = FlushableFactory())
    // The bag's analytics listener (the bag view models' shoppingBagAnalyticsDelegate).
    factory<ShoppingBagListener> { ShoppingBagTracker(get()) }
    // Reports remote config's A/B tests and flags from the start (FirebaseAbTestFlags sets them).
    single<AbTestingObserver>(createdAtStart = true) {
        ABTestingAnalyticsHandler(inject<AnalyticsService>(), Dispatchers.IO).apply { observeAbTesting() }
    }
    // The debug console's view model, as app/launchdarkly/ui's debugConsoleViewModelDefinition
    // builds it: its flag list reads the app's flag store, its overrides go to the store.
    viewModel { DebugConsoleViewModel(StoredFeatureFlagSource(get()), get(), get(), androidApplication()) }
}
