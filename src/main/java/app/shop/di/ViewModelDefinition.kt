/*
 * Koin factory function that resolves a component's dependencies from the scope and constructs it,
 * with variant selecting the product and params never read. The WelraZo branch needs
 * ScheduledEventSource and SessionRepository, which SaleModuleDefinition registers, plus a
 * FeatureFlags binding from the container. The other branch resolves ten dependencies and also
 * creates two Boolean SharedPrefsStore instances itself.
 */
package app.shop.di

import analytics3.AnalyticsTracker
import app.analytics5.AnalyticsEvents
import app.api.EventRepository
import app.evvoro.api.FeatureFlags
import app.consent.ConsentManager
import app.pin.state.NextPayServiceApi
import app.prefs.SharedPrefsStore
import app.welrazo.WelraZo
import app.solrorel.ScheduledEventSource
import app.solrorel.SessionRepository
import app.session.AppSessionState
import app.alreza.AlreZaViewModel
import app.sync.SyncOperations
import kotlinx.serialization.builtins.serializer
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import navigation3.NavigationManager
import navigation3.ServiceLocator

class ViewModelDefinition(val variant: Int) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) : Any {
        // Variant 0 builds WelraZo, registered for WelraZoAgent; any other value builds
        // AlreZaViewModel.
        return when (variant) {
            0 -> {
                val scheduledEventSource = scope.get<ScheduledEventSource>(ScheduledEventSource::class, null, null)
                val featureFlags = scope.get<FeatureFlags>(FeatureFlags::class, null, null)
                val sessionRepository = scope.get<SessionRepository>(SessionRepository::class, null, null)
                // Constructor order differs from lookup order: sessionRepository goes before
                // featureFlags, and AppSessionState is passed by name instead of being resolved.
                WelraZo(scheduledEventSource, sessionRepository, featureFlags, AppSessionState)
            }
            else -> {
                val navigationManager = scope.get<NavigationManager>(NavigationManager::class, null, null)
                val nextPayServiceApi = scope.get<NextPayServiceApi>(NextPayServiceApi::class, null, null)
                val featureFlags = scope.get<FeatureFlags>(FeatureFlags::class, null, null)
                val analyticsTracker = scope.get<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                val application = scope.androidApplication()
                // A new store over the sis_store prefs with a Boolean serializer is created on
                // every invocation rather than being shared through Koin.
                val sisStore = SharedPrefsStore(application, "sis_store", Boolean.serializer())
                val eventRepository = scope.get<EventRepository>(EventRepository::class, null, null)
                val analyticsEvents = scope.get<AnalyticsEvents>(AnalyticsEvents::class, null, null)
                val serviceLocator = scope.get<ServiceLocator>(ServiceLocator::class, null, null)
                // This is resolved by the raw Collection class, so the lookup cannot tell element
                // types apart; the HeroNavItem element type is only a compile-time assumption
                // because generics are erased at runtime.
                val collection = scope.get<Collection<navigation3.HeroNavItem>>(Collection::class, null, null)
                val consentManager = scope.get<ConsentManager>(ConsentManager::class, null, null)
                val context = scope.androidContext()
                // The application gives the first store its context and androidContext gives this
                // one, but both are built the same way per invocation.
                val aiPersonalShopperStore = SharedPrefsStore(context, "ai_personal_shopper_store", Boolean.serializer())
                val syncOperations = scope.get<SyncOperations>(SyncOperations::class, null, null)
                // Arguments follow the constructor's order, not the lookup order above; for
                // example, syncOperations is resolved last but passed third.
                AlreZaViewModel(
                    navigationManager,
                    nextPayServiceApi,
                    syncOperations,
                    featureFlags,
                    analyticsTracker,
                    sisStore,
                    eventRepository,
                    analyticsEvents,
                    serviceLocator,
                    collection,
                    consentManager,
                    aiPersonalShopperStore
                )
            }
        }
    }
}
