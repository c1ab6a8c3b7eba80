/*
 * Builds, by kind, a PLP network data source or an on-screen ad view model. The data source branch
 * uses the fixed DefaultAppConfig rather than the ContentService config, so its base URLs do not
 * come from the scope. The view model branch mixes four caller parameters with four scope lookups.
 */
package app.di12

import app.ads.delegate.ContentAdSource
import adsanalytics.AdsTracker
import appcontrol.DefaultAppConfig
import evvoro.FeatureFlags
import network.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import plpdata.PlpNetworkDataSource
import app.route.UrlRouter
import app.peltedor.viewmodel.OnScreenAdViewModel

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedViewModelParamDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            // DefaultAppConfig is referenced directly; only the argument to toApiConfig comes from
            // the scope.
            val appConfig = DefaultAppConfig
            // A new modern-API network is created each time this branch runs.
            val network = createNetwork(appConfig.getBaseUrls(), ApiType.ModernAPI)
            val apiConfig = appConfig.toApiConfig(scope.get())
            // Arguments are positional, network first and API config second.
            PlpNetworkDataSource(network, apiConfig)
        }
        // Parameters are taken in this order: String, Int, Boolean, String.
        else -> OnScreenAdViewModel(
            urlRouter = scope.get<UrlRouter>(),
            featureFlags = scope.get<FeatureFlags>(),
            zoneName = params.get<String>(),
            instanceIndex = params.get<Int>(),
            isCtaEnabled = params.get<Boolean>(),
            gender = params.get<String>(),
            adSource = scope.get<ContentAdSource>(),
            adsTracker = scope.get<AdsTracker>(),
        )
    }
}
