package app.di17

import org.koin.android.ext.koin.androidApplication
import app.appcontrol.AppControlState
import app.jalvivo.ConfigRepository
import app.jalvivo.RecommendationConfigFactory
import app.jalvivo.RecommendationsConfigLoader
import app.jalvivo.model.RecommendationItemCache
import app.network4.ApiType
import app.recommendations.RecommendationsAnalytics
import app.recommendations.RecommendationsDelegate
import app.recommendations.RecommendationsEventSink
import app.recommendations.RecommendationsRepository
import app.recommendations.client.RecommendationsClient
import app.recommendations.service.RecommendationsService
import app.recommendations2.FetcherProvider
import app.recommendations2.RecommendationFetchers
import app.rendavo.RendavoCreditBannerRepository
import app.rendavo.RendavoRecommendationsRepository
import app.rendavo.RendavoResponseMapper
import org.koin.core.module.Module
import org.koin.dsl.module

object AppConfig {
    val settings: Module

    init {
        // Runs once, on first access to AppConfig; settings is assigned only after setup.
        // The recommendation carousels of the PDP, the sofa page and the bag: each view model gets
        // its own delegate (its own state), which reads the config of the source that the flags
        // choose and fetches through that source's repository.
        settings = module {
            factory { CartServiceFactory()(this, it) as RendavoResponseMapper }
            single { StubBridgeFactory()(this, it) as RecommendationItemCache }
            factory<ConfigRepository> { RecommendationsConfigLoader(get()) }
            factory { RecommendationConfigFactory(androidApplication(), get(), get()) }
            // Rendavo's decisions go to the api-url of the remote config, on a network built for
            // each delegate from the environment in force. Synorio and the in-house engine stay
            // out of the build (README), so their sources have no fetcher.
            factory<FetcherProvider> {
                val network = AppControlState.requestState.createNetwork(ApiType.Custom)
                RecommendationFetchers(
                    RendavoRecommendationsRepository(get(), network, androidApplication(), get()),
                    RendavoCreditBannerRepository(get(), network, androidApplication()),
                    null,
                    null,
                )
            }
            factory<RecommendationsClient> { RecommendationsService(get()) }
            factory<RecommendationsEventSink> { RecommendationsAnalytics(get()) }
            factory<RecommendationsRepository> { RecommendationsDelegate(get(), get(), get(), get(), get(), get(), get()) }
        }
    }
}
