/*
 * Builds a NavigationRepository for Koin from two sources: services resolved from the given scope,
 * and objects taken from the AppControlState singleton. The ParametersHolder is unused, and each
 * scope.get call throws if its type has no definition reachable from that scope.
 */
package app.di4

import app.models.CardType
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.appcontrol.AppControlState
import app.appcontrol.FlagsStore as DispatcherProvider
import kotlinx.serialization.json.Json
import app.navigation.NavItemBuilder
import app.navigation.NavigationMapper
import app.navigation2.NavigationRepository
import app.network4.ApiType
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedViewModelFactory : (Scope, ParametersHolder) -> NavigationRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationRepository {
        val contentService = scope.get<ContentService>()
        val navItemBuilder = scope.get<NavItemBuilder>()
        // The card repository is built by AppControlState.realmConfig from the scoped CardType,
        // not resolved from Koin.
        val cardRepository = AppControlState.realmConfig(scope.get<CardType>())
        // Both network clients come from the same request state, one for each ApiType.
        val modernApi = AppControlState.requestState.createNetwork(ApiType.ModernAPI)
        val featureFlags = scope.get<FeatureFlags>()
        val welraZoAdminApi = AppControlState.requestState.createNetwork(ApiType.WelraZoAdmin)
        val navigationMapper = scope.get<NavigationMapper>()
        val json = scope.get<Json>()
        // Fails unless Koin was started with an Android context.
        val application = scope.androidApplication()
        // Arguments are positional; the FlagsStore object, imported under the name
        // DispatcherProvider, goes sixth.
        return NavigationRepository(
            contentService,
            navItemBuilder,
            cardRepository,
            modernApi,
            welraZoAdminApi,
            DispatcherProvider,
            featureFlags,
            navigationMapper,
            json,
            application
        )
    }
}
