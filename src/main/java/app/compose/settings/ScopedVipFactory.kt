/*
 * Koin factory that picks a repository by the CardType resolved from the scope. vip gets a
 * VipRepository over a WelraZoDataSource. Every other card type gets a DefaultRepository that
 * combines a remote data source holding ClassicAPI and ModernAPI clients with a device-local data
 * source. Each call builds new API clients and data sources, while the mapper, locale, settings,
 * environment and other services come from the scope. The result is typed Any, so callers cast it.
 */
package app.compose.settings

import app.network4.ApiType
import app.models.CardType
import app.evvoro.api.CmsEnvironment
import app.evvoro.api.CmsLocale
import app.evvoro.api.CmsSettings
import app.evvoro.api.ContentService
import app.connectivity.NetworkStatus
import app.consent.ConsentManager
import app.datasource.RemoteDataSource
import app.devicedata.LocalDataSource
import app.mapping.ProductMapper
import app.membership.MembershipService
import app.network.ApiClientOptions
import app.network.createApiClient
import app.repository.DefaultRepository
import app.repository.VipRepository
import app.saledata.WelraZoDataSource
import app.welrazo.WelraZoAgent
import app.session.AppSessionState
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ScopedVipFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val sfloConfig = scope.get<ContentService>()
        val cardFilter = scope.get<CardType>()
        // Only vip is matched explicitly, so any other CardType value, including one added later,
        // falls into the DefaultRepository branch without a compile error.
        return when (cardFilter) {
            CardType.vip -> {
                // Only vip uses a WelraZo client. The other branch builds ClassicAPI and
                // ModernAPI clients instead.
                val welraZoClient = createApiClient(
                    sfloConfig.getConfig().apiConfig(),
                    ApiType.WelraZo,
                    ApiClientOptions(0, false),
                )
                VipRepository(
                    WelraZoDataSource(welraZoClient),
                    scope.get<ProductMapper>(),
                    scope.get<WelraZoAgent>(),
                    scope.get<CmsLocale>(),
                    scope.get<CmsSettings>(),
                    scope.get<MembershipService>(),
                    scope.get<CmsEnvironment>(),
                )
            }
            else -> {
                // credentialsFlow.value is read once here, so the data source receives the
                // credentials current at creation rather than the flow itself.
                val remoteDataSource = RemoteDataSource(
                    sfloConfig.getConfig().cardConfig(scope.get<CardType>()),
                    AppSessionState.credentialsFlow.value,
                    scope.get<CmsEnvironment>(),
                    createApiClient(sfloConfig.getConfig().apiConfig(), ApiType.ClassicAPI),
                    createApiClient(sfloConfig.getConfig().apiConfig(), ApiType.ModernAPI),
                )
                // LocalDataSource needs the Android application from the scope, so this branch
                // only works in a Koin setup with the Android application registered.
                DefaultRepository(
                    remoteDataSource,
                    scope.get<ProductMapper>(),
                    scope.get<CmsLocale>(),
                    LocalDataSource(scope.androidApplication(), scope.get<ConsentManager>()),
                    scope.get<CmsSettings>(),
                    scope.get<NetworkStatus>(),
                    scope.get<CmsEnvironment>(),
                )
            }
        }
    }
}
