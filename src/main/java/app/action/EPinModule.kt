package app.action

import app.appcontrol.AppControlState
import app.epin.EpinTracker
import app.epin.EpinTrackerApi
import app.epin2.EPinRepository
import app.epin2.EPinRepositoryImpl
import app.network4.ApiType
import app.session.AppSessionState
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/**
 * The promo code / e-PIN entry, as app.di8.ModuleInitializer registers it: the repository and
 * tracker are singletons, the view model a factory (its navigator and router come from the store
 * scope it is asked in). The repository takes the realm's API configuration, the session's
 * credentials and the classic network in force when it is first built.
 */
val ePinModule = module {
    single<EPinRepository> {
        EPinRepositoryImpl(
            AppControlState.realmConfig(AppControlState.currentCardType()),
            AppSessionState.credentials.value,
            AppControlState.requestState.createNetwork(ApiType.ClassicAPI),
            get(),
        )
    }
    single<EpinTrackerApi> { EpinTracker(get()) }
    viewModel { EPinViewModel(get(), get(), get(), get(), get(), androidApplication()) }
}
