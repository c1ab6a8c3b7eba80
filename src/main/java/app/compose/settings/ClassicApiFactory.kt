/*
 * Builds the object for a Koin definition: it resolves ContentService, CardType, ConsentManager
 * and CmsSettings from the scope, wraps a ClassicDataSource around the card config and a newly
 * created API client, and returns a ClassicRepository.
 */
package app.compose.settings

import app.network4.ApiType
import app.models.CardType
import app.evvoro.api.CmsSettings
import app.evvoro.api.ContentService
import app.consent.ConsentManager
import app.datasource.ClassicDataSource
import app.network.createApiClient
import app.repository.ClassicRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ClassicApiFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val sfloConfig = scope.get<ContentService>()
        // Only a ClassicAPI client is created here, with no ModernAPI or WelraZo client.
        val dataSource = ClassicDataSource(
            sfloConfig.getConfig().cardConfig(scope.get<CardType>()),
            createApiClient(sfloConfig.getConfig().apiConfig(), ApiType.ClassicAPI),
            scope.get<ConsentManager>(),
        )
        // The result is typed Any, so whoever uses this factory must cast it to the repository
        // type it expects.
        return ClassicRepository(dataSource, scope.get<CmsSettings>())
    }
}
