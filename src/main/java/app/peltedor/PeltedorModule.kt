package app.peltedor

import app.analytics3.BookingTracker
import app.analytics3.EventTracker
import app.analytics4.PeltedorEventTracker
import app.appcontrol.AppControlState
import app.models.APIConfig
import app.analytics4.PeltedorTracker
import app.peltedor.ui.PeltedorViewHolder
import app.peltedor.viewmodel.PeltedorViewModel
import app.peltedor.viewmodel.SlotManagementViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import peltedor.analytics.PeltedorAnalytics
import peltedor.analytics.PeltedorAnalyticsImpl

/**
 * The stories bar's wiring: its flags (PeltedorConfigImpl), the event classifier and tracker, the
 * bar view's holder and the view models (their UrlRouter comes from the store scope they are asked in).
 */
val peltedorModule = module {
    factory<PeltedorConfig> { PeltedorConfigImpl(get()) }
    single<PeltedorAnalytics> { PeltedorAnalyticsImpl() }
    single<PeltedorTracker> { PeltedorEventTracker(get()) }
    factory { PeltedorViewHolder(androidContext()) }
    viewModel { PeltedorViewModel(get(), get(), get(), get(), get(), get()) }
    // The sale's slot registration page, from the sale session and the store's website base URL.
    viewModel { SlotManagementViewModel(get(), get(), get(), get(), get()) }
    // The slot page's analytics bridge reports bookings; its URL is built on the configuration of
    // the realm in force when the page opens.
    single<EventTracker> { BookingTracker(get()) }
    factory<APIConfig> { AppControlState.realmConfig(AppControlState.currentCardType()) }
}
