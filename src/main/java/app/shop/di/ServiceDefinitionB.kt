/*
 * Koin factory function whose variant chooses between AuthenticationRepository, which is
 * registered for SessionRepository, and a CacheClearerImpl. Variant 0 points its network client at
 * ContentService's configured base URL with the WelraZo API type.
 */
package app.shop.di

import app.cache3.CacheClearerImpl
import app.evvoro.api.ContentService
import app.network3.RetryStrategy
import app.network3.createNetwork
import app.network4.ApiType
import app.prefs.SharedPrefsStore
import app.solrorel.AuthenticationRepository
import app.session.AppSessionState
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext

class ServiceDefinitionB(val variant: Int) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> Any {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder) : Any {
        return when (variant) {
            // Unlike the client in ServiceDefinitionA, this one gets an explicit RetryStrategy.
            0 -> AuthenticationRepository(
                application = scope.androidApplication(),
                network = createNetwork(
                    baseUrl = scope.a<ContentService>(ContentService::class, null, null).getConfig().apiBaseUrl(),
                    apiType = ApiType.WelraZo,
                    retryStrategy = RetryStrategy(0, false)
                ),
                appSessionState = AppSessionState,
            )
            else -> CacheClearerImpl(
                SharedPrefsStore(scope.androidContext(), "migration_store", m10.h_2.a)
            )
        }
    }
}
