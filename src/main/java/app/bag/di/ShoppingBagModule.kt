package app.bag.di

import agents.bag.ShoppingBagAgent
import agents.melvavex.FavouriteAgent
import app.api.EventRepository
import app.appcontrol.AppControlState
import app.analytics.bag.ItemEventTracker
import app.analytics.bag.ShoppingBagAnalyticsTracker
import app.analytics4.NextAdsAnalyticsDelegate
import app.analytics4.NextAdsTracker
import app.bag.repository.BagRepository
import app.bag.repository.SaveForLaterRepository
import app.repository.ClassicRepository
import app.sync.SyncSource
import app.favourites2.FavouritesAnalytics
import app.favourites2.FavouritesEvents
import agents.melvavex.remote.FavouriteRequests
import agents.melvavex.remote.RemoteFavouriteRepository
import app.network4.ApiType
import app.session.AppSessionState
import app.sync.SyncOperations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import totalplatform.feature.favourites.viewmodel.FavouritesViewModel
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterViewModel
import totalplatform.features.shoppingbag.viewmodel.ShoppingBagViewModel
import totalplatform.features.shoppingbag.viewmodel.WelraZoBagViewModel

/**
 * The bag's definitions: the bag agent that the bag, PDP, favourites and the store shell share,
 * and the favourites list. The agent's repository is built for each call from the realm's API
 * config, the session's IDs and the classic API's network in force, so a new session or
 * environment is used from the next call on. Favourites are the visitor's list on the classic API
 * (its sizes and stock from the modern API), with the realm's config and networks in force when the
 * agent is first asked for; the favourites view model lives in the "storeRealm" scope, beside the realm's
 * NavigationManager. The saved-for-later list is held the same way (its repository built per call),
 * and its view model lives in the same scope, as do the bag's view models (the sale-event bag's in
 * the VIP realm).
 */
val shoppingBagModule = module {
    single<SyncOperations> {
        // Resolved now: the scope that first asks for the agent (a realm's) is closed when the realm changes.
        val featureFlags = get<app.evvoro.api.FeatureFlags>()
        ShoppingBagAgent(
            context = androidApplication(),
            repository = {
                BagRepository(
                    AppControlState.realmConfig(AppControlState.currentCardType()),
                    AppSessionState.credentials.value,
                    featureFlags,
                    AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                    AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                )
            },
            settings = get(),
            numberFormatter = get(),
            snackbarAgent = get(),
        )
    }
    single<EventRepository> {
        FavouriteAgent(
            RemoteFavouriteRepository(
                AppControlState.realmConfig(AppControlState.currentCardType()),
                AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                AppControlState.requestState.createNetwork(ApiType.ModernAPI),
                FavouriteRequests(AppControlState.requestState.createNetwork(ApiType.ClassicAPI)),
            ),
            get(),
            get(),
            CoroutineScope(SupervisorJob() + Dispatchers.IO),
            androidApplication(),
            get(),
        )
    }
    factory<FavouritesEvents> { FavouritesAnalytics(get()) }
    single<SyncSource> {
        val consent = get<app.consent.ConsentManager>()
        ClassicRepository {
            SaveForLaterRepository(
                AppControlState.realmConfig(AppControlState.currentCardType()),
                AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                consent,
            )
        }
    }
    factory<ItemEventTracker> { ShoppingBagAnalyticsTracker(get()) }
    // The bag's ad banner analytics (the CMS ad source of the home page's module).
    factory<NextAdsTracker> { NextAdsAnalyticsDelegate(get(), get()) }
    scope(named("storeRealm")) {
        viewModel { FavouritesViewModel(get(), get(), get(), get(), get(), get(), get(), consentAgent = get()) }
        viewModel { SaveForLaterViewModel(get(), get(), get(), get(), get(), get()) }
        viewModel {
            ShoppingBagViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                navigationManager = get(), localeDataProvider = get(), earlyAccessProvider = get(), nextAdsAnalyticsDelegate = get(),
            )
        }
        viewModel { WelraZoBagViewModel(get(), get(), get(), get(), navigationManager = get(), localeDataProvider = get()) }
    }
}
