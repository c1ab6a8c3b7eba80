/*
 * Builds the store repository, or the analytics tracker, from dependencies resolved in the calling
 * Koin scope, chosen by kind.
 */
package app.bag.di

import app.analytics.AnalyticsEventRouter
import app.analytics.AnalyticsTracker
import app.core.config.DispatcherProvider
import app.core.config.EnvironmentProvider
import app.network.auth.TokenStore
import app.network.client.createApiClient
import app.network4.ApiType
import app.store.data.StoreCache
import app.store.data.StoreDataSource
import app.store.data.StoreLocalDataSource
import app.store.repository.StoreRepositoryImpl
import kotlinx.serialization.json.Json
import org.koin.android.ext.koin.androidContext
import org.koin.core.scope.Scope

class SessionFactories(private val kind: Int) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as Scope
        return when (kind) {
            // Each get throws when its type has no definition visible from this scope, so all
            // seven lookups must be registered before the repository can be built.
            0 -> {
                val environmentProvider = scope.get<EnvironmentProvider>()
                // The client and the authenticator each call environment() separately and use
                // whatever it returns at build time.
                val apiClient = createApiClient(environmentProvider.environment().baseUrl(), ApiType.ModernAPI)
                val authenticator = environmentProvider.environment().authenticator(scope.get<TokenStore>())
                val json = scope.get<Json>()
                val dataSource = scope.get<StoreDataSource>()
                val cache = scope.get<StoreCache>()
                val localDataSource = scope.get<StoreLocalDataSource>()
                val dispatchers = scope.get<DispatcherProvider>()
                // The constructor takes localDataSource before cache, unlike the lookup order
                // above, so keep positions matched to StoreRepositoryImpl's parameters.
                StoreRepositoryImpl(apiClient, authenticator, json, dataSource, localDataSource, cache, dispatchers)
            }
            else -> AnalyticsTracker(scope.androidContext(), scope.get<AnalyticsEventRouter>())
        }
    }
}
