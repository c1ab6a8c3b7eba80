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
import navigation3.NavigationManager
import navigation3.ServiceLocator

class ViewModelDefinition(val variant: Int) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) : Any {
        // Variant 0 builds WelraZo, registered for WelraZoAgent; any other value builds
        // AlreZaViewModel.
        return when (variant) {
            0 -> {
                val scheduledEventSource = scope.a<ScheduledEventSource>(ScheduledEventSource::class, null, null)
                val featureFlags = scope.a<FeatureFlags>(FeatureFlags::class, null, null)
                val sessionRepository = scope.a<SessionRepository>(SessionRepository::class, null, null)
                // The constructor order differs from the lookups above: the session repository
                // comes before the feature flags.
                WelraZo(scheduledEventSource, sessionRepository, featureFlags, AppSessionState)
            }
            else -> {
                val navigationManager = scope.a<NavigationManager>(NavigationManager::class, null, null)
                val nextPayServiceApi = scope.a<NextPayServiceApi>(NextPayServiceApi::class, null, null)
                val featureFlags = scope.a<FeatureFlags>(FeatureFlags::class, null, null)
                val analyticsTracker = scope.a<AnalyticsTracker>(AnalyticsTracker::class, null, null)
                val application = jr.c_2.b(scope)
                // Created fresh on every call rather than resolved from the scope; a separate file
                // from ai_personal_shopper_store below.
                val sisStore = SharedPrefsStore(application, "sis_store", m10.h_2.a)
                val eventRepository = scope.a<EventRepository>(EventRepository::class, null, null)
                val analyticsEvents = scope.a<AnalyticsEvents>(AnalyticsEvents::class, null, null)
                val serviceLocator = scope.a<ServiceLocator>(ServiceLocator::class, null, null)
                // Resolved by the raw Collection type, so whatever is bound to Collection is
                // injected with no element type checked.
                val collection = scope.a<Collection<*>>(Collection::class, null, null)
                val consentManager = scope.a<ConsentManager>(ConsentManager::class, null, null)
                val context = jr.c_2.c(scope)
                val aiPersonalShopperStore = SharedPrefsStore(context, "ai_personal_shopper_store", m10.h_2.a)
                val syncOperations = scope.a<SyncOperations>(SyncOperations::class, null, null)
                // syncOperations is resolved last but passed third; follow the constructor order,
                // not the lookup order.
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
