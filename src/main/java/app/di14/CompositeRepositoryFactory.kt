/*
 * Builds a ContentRepository from the Koin scope. ContentService is looked up once, and its config
 * supplies the base URL for both the CmsAPI and the Custom network as well as the return API
 * config. The mapper, flags container, config, token monitor and local mapper are resolved from
 * the scope by parameter type.
 */
package app.di14

import app.evvoro.api.ContentService
import app.evvoro.repository.ContentRepository
import app.network3.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CompositeRepositoryFactory :
    Function2<Scope, ParametersHolder, ContentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentRepository {
        val contentService = scope.get<ContentService>()

        return ContentRepository(
            remoteContentMapper = scope.get(),
            cmsNetwork = createNetwork(
                baseUrl = contentService.config.baseUrl,
                api = ApiType.CmsAPI
            ),
            liveChatNetwork = createNetwork(
                baseUrl = contentService.config.baseUrl,
                api = ApiType.Custom
            ),
            flagsContainer = scope.get(),
            returnApiConfig = contentService.config.createApiConfig(
                cardContent = scope.get()
            ),
            config = scope.get(),
            tokenMonitor = scope.get(),
            contentLocalMapper = scope.get()
        )
    }
}
