/*
 * Koin factory function whose variant picks which object to construct from the scope, ignoring
 * params. Variant 0 makes a network client aimed at the API base URL from ContentService's config,
 * using the WelraZoAdmin API type. It also needs a ScheduledEventMapper in the same container,
 * which SaleModuleDefinition registers. The other branch resolves six dependencies and passes them
 * in order to the delegate's constructor.
 */
package app.shop.di

import analytics4.PushNotificationListener
import app.appcontrol.FlagsStore
import app.evvoro.api.ContentService
import app.consent.ConsentManager
import app.network3.createNetwork
import app.network4.ApiType
import app.onboarding.fcm.TokenStore
import app.solrorel.WelraZoRepository
import app.schedule.ScheduledEventMapper
import app.session.AppSessionState
import onboarding.OnboardingViewModelDelegate
import onboardingdata.OnboardingPreferences
import onboardingdata.OnboardingStore
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

class ServiceDefinitionA(val variant: Int) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) : Any {
        // Variant 0 builds WelraZoRepository, registered for ScheduledEventSource; any other
        // value builds OnboardingViewModelDelegate.
        return when (variant) {
            // AppSessionState and FlagsStore are passed by name rather than resolved from the
            // scope, so every repository built here receives those same values.
            0 -> WelraZoRepository(
                application = scope.androidApplication(),
                network = createNetwork(
                    baseUrl = scope.a<ContentService>(ContentService::class, null, null).getConfig().apiBaseUrl(),
                    apiType = ApiType.WelraZoAdmin,
                ),
                appSessionState = AppSessionState,
                scheduledEventMapper = scope.get(ScheduledEventMapper::class, null, null),
                flagsStore = FlagsStore,
            )
            else -> OnboardingViewModelDelegate(
                scope.get(OnboardingPreferences::class, null, null),
                scope.get(OnboardingStore::class, null, null),
                scope.androidContext(),
                scope.get(TokenStore::class, null, null),
                scope.get(PushNotificationListener::class, null, null),
                scope.get(ConsentManager::class, null, null),
            )
        }
    }
}
