/*
 * Koin modules that register a shared media cache, a consent service, the PlpViewModel factory,
 * and a NextPlpDelegate scoped to that view model. Each single definition is built once per Koin
 * container when first requested. Each view model request builds new analytics helpers and a new
 * FenvoDexDelegate, while the other dependencies are looked up in the container.
 */
package app.settings

import androidx.media3.common.util.UnstableApi
import androidx.media3.database.StandaloneDatabaseProvider
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor
import androidx.media3.datasource.cache.SimpleCache
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import java.io.File

@OptIn(UnstableApi::class)
val storageModule = module {
    single {
        // cache size from the player configuration, in megabytes
        val cacheSize = get<AppControl>().playerConfig.cacheSizeMb * 1024 * 1024

        // LRU evictor
        val evictor = LeastRecentlyUsedCacheEvictor(cacheSize.toLong())

        // SimpleCache for media
        // For media cache, pass the evictor and a database provider for persistent metadata storage.
        SimpleCache(File(androidContext().cacheDir, "media"), evictor, StandaloneDatabaseProvider(androidContext()))
    }
}

val consentServiceModule = module {
    // The network comes from AppControl's network configuration for ApiType.WebBaseUrl, so
    // AppControl must already be registered.
    single { ConsentService(get<AppControl>().networkConfig.createNetwork(ApiType.WebBaseUrl)) }
}

val plpFeatureModule = module {


    // plpConfig is read from the parameters given when the view model is requested, so every
    // caller must pass it.
    viewModel { parameters ->
        // Shared by the analytics helpers below
        val analyticsService = get<AnalyticsService>()
        // Two arguments are positional and are matched only by their type in the container, so
        // their order must follow PlpViewModel's constructor.
        PlpViewModel(
            plpConfig = parameters.get(),
            plpRepository = get(),
            segmentedRankingService = get(),
            get(),
            navigator = get(),
            urlRouter = get(),
            stateHandler = get(),
            plpAnalytics = PlpAnalytics(
                analyticsService = analyticsService,
                eventSink = get()
            ),
            plpNavigationAnalytics = PlpNavigationAnalytics(analyticsService),
            filterAnalytics = FilterAnalytics(analyticsService),
            fenvoDexDelegate = FenvoDexDelegate(
                featureFlags = get(),
                socketsDelegate = get()
            ),
            eventRepository = get(),
            numFormatter = get(),
            localeDataProvider = get(),
            get(),
            nextPlpSource = get(),
            contentRepository = get(),
            uspBannerSource = get(),
            storyResultLoader = get(),
            syncInvoker = get(),
            nhAdsSource = get(),
        consentManager = get()
        )
    }
}

val moduleReceiving = module {


    // The delegate lives as long as a scope tied to a PlpViewModel, so each such scope gets its
    // own instance.
    scope<PlpViewModel> {
        scoped {
            // Explicit type arguments choose the CatApiDataSource and NhAdsSource bindings.
            NextPlpDelegate(
                nextPlpSource = get<CatApiDataSource>(),
                adsSource = get<NhAdsSource>()
            )
        }
    }
}
