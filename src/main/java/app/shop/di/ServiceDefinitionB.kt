package app.shop.di

import app.cache3.CacheClearerImpl
import app.evvoro.api.ContentService
import app.network3.RetryStrategy
import app.network3.createNetwork
import app.network4.ApiType
import app.prefs.SharedPrefsStore
import app.solrorel.AuthenticationRepository
import app.session.AppSessionState

class ServiceDefinitionB(val variant: Int) : (f30.b_2, b30.a_2) -> Any {
    override fun invoke(scope: f30.b_2, params: b30.a_2) : Any {
        // Variant 0 builds AuthenticationRepository, registered for SessionRepository; any other
        // value builds a CacheClearerImpl over migration_store.
        return when (variant) {
            0 -> AuthenticationRepository(
                application = jr.c_2.b(scope),
                network = createNetwork(
                    baseUrl = scope.a<ContentService>(ContentService::class, null, null).getConfig().apiBaseUrl(),
                    apiType = ApiType.WelraZo,
                    retryStrategy = RetryStrategy(0, false)
                ),
                appSessionState = AppSessionState,
            )
            else -> CacheClearerImpl(
                SharedPrefsStore(jr.c_2.c(scope), "migration_store", m10.h_2.a)
            )
        }
    }
}
