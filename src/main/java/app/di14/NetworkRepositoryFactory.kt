/*
 * Builds a WebContentRepository from the Koin scope. ContentService is fetched once, so the CmsAPI
 * network, the Custom network and the return API config all use the base URL from its config.
 */
package app.di14

import app.evvoro.api.ContentService
import app.evvoro.repository.WebContentRepository
import app.network3.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NetworkRepositoryFactory :
    Function2<Scope, ParametersHolder, WebContentRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): WebContentRepository {
        val contentService = scope.get<ContentService>()

        return WebContentRepository(
            remoteContentMapper = scope.get(),
            cmsNetwork = createNetwork(baseUrl = contentService.config.baseUrl, api = ApiType.CmsAPI),
            liveChatNetwork = createNetwork(baseUrl = contentService.config.baseUrl, api = ApiType.Custom),
            returnApiConfig = contentService.config.createApiConfig(
                cardContent = scope.get()
            ),
            tokenMonitor = scope.get()
        )
    }
}
