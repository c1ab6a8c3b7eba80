package app.nextpay.di

import app.config.EnvironmentProvider
import app.config.SessionProvider
import app.network4.ApiType
import app.network.createApi
import app.nextpay.data.NextPayRepository
import app.nextpay.domain.NextPayScopeDependencies
import app.nextpay.local.NextPayLocalDataSource
import app.nextpay.remote.NextPayRemoteDataSource
import app.nextpay.remote.NextPayRequestContext
import app.nextpay.store.NextPayStoreSerializer
import app.storage.PersistentStore
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val nextPayModule = module {
    // Built once per Koin container. The data sources and store created here are used only by this
    // repository.
    single {
        val environmentProvider = get<EnvironmentProvider>()
        val requestContext = NextPayRequestContext(androidApplication())
        // The base URL is read once, when the single is created, so a later environment switch
        // does not reach this repository.
        val remoteDataSource = NextPayRemoteDataSource(
            createApi(environmentProvider.currentEnvironment().apiBaseUrl(), ApiType.ClassicAPI),
            requestContext
        )
        val localDataSource = NextPayLocalDataSource(androidApplication())
        val application = androidApplication()
        val store = PersistentStore(application, "nextpay_store", NextPayStoreSerializer)
        val sessionProvider = get<SessionProvider>()
        NextPayRepository(
            environmentProvider,
            remoteDataSource,
            localDataSource,
            store,
            NextPayScopeDependencies(this),
            sessionProvider
        )
    }
}
