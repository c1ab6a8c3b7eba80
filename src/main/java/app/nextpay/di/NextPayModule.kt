package app.nextpay.di

import app.appcontrol.AppControlState
import app.di19.LazyResolver
import app.network3.NetworkClient
import app.network4.ApiType
import app.network4.NetworkRequest
import app.nextpay.card.CardViewModel
import app.pin.PinRepository
import app.pin.state.NextPayService
import app.pin.state.NextPayServiceApi
import app.prefs.SharedPrefsStore
import inject.Resolver
import kotlinx.serialization.builtins.serializer
import nextpay.card.CardCache
import nextpay.card.CardRepository
import nextpay.pin.PinViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

val nextPayModule = module {
    // Built once per Koin container. The card repository and stores created here are used only by
    // this service.
    single<NextPayServiceApi> {
        // The base URL is read once, when the card is first asked for, so a later environment
        // switch does not reach this repository. The single itself comes with the first screen
        // (the country selector), before a country's website names the classic API.
        val classicApi by lazy { AppControlState.requestState.createNetwork(ApiType.ClassicAPI) }
        val cardRepository = CardRepository(
            object : NetworkClient {
                override val baseUrl get() = classicApi.baseUrl
                override suspend fun send(request: NetworkRequest) = classicApi.send(request)
            },
            CardCache(androidApplication())
        )
        val application = androidApplication()
        val store = SharedPrefsStore(application, serializer = Boolean.serializer())
        NextPayService(
            get(),
            cardRepository,
            PinRepository(application),
            store,
            LazyResolver(Resolver(this)),
            get()
        )
    }
    viewModel { CardViewModel(get(), androidApplication()) }
    viewModel { PinViewModel(get()) }
}
