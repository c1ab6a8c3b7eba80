package app.bag.di

import agents.bag.ShoppingBagAgent
import app.appcontrol.AppControlState
import app.bag.repository.BagRepository
import app.network4.ApiType
import app.session.AppSessionState
import app.sync.SyncOperations
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

/**
 * Part 07's definitions: the bag agent that the bag, PDP, favourites and the store shell share.
 * Its repository is built for each call from the realm's API config, the session's IDs and the
 * classic API's network in force, so a new session or environment is used from the next call on.
 */
val shoppingBagModule = module {
    single<SyncOperations> {
        ShoppingBagAgent(
            context = androidApplication(),
            repository = {
                BagRepository(
                    AppControlState.realmConfig(AppControlState.currentCardType()),
                    AppSessionState.credentials.value,
                    get(),
                    AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                    AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
                )
            },
            settings = get(),
            numberFormatter = get(),
            snackbarAgent = get(),
        )
    }
}
