package app.di4

import app.models.CardType
import app.evvoro.api.ContentService
import app.evvoro.api.FeatureFlags
import app.core.coroutines.DispatcherProvider
import app.core.json.Json
import app.navigation.NavItemBuilder
import app.navigation.NavigationMapper
import app.navigation.repository.NavigationRepository
import app.network3.NetworkBuilder
import app.network4.ApiType
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedViewModelFactory : (Scope, ParametersHolder) -> NavigationRepository {
    override fun invoke(scope: Scope, parameters: ParametersHolder): NavigationRepository {
        // Each get throws if the type has no definition reachable from this scope, so all of these
        // must be declared.
        val contentService = scope.get<ContentService>()
        val navItemBuilder = scope.get<NavItemBuilder>()
        val cardRepository = contentService.environment().repositoryFor(scope.get<CardType>())
        // Both API clients share the environment's settings and differ only in ApiType.
        val modernApi = NetworkBuilder.create(contentService.environment().apiSettings(), ApiType.ModernAPI)
        val featureFlags = scope.get<FeatureFlags>()
        val welraZoAdminApi = NetworkBuilder.create(contentService.environment().apiSettings(), ApiType.WelraZoAdmin)
        val navigationMapper = scope.get<NavigationMapper>()
        val json = scope.get<Json>()
        // This needs androidContext set at Koin startup, or resolution fails.
        val application = scope.androidApplication()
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
