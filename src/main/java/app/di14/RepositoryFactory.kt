/*
 * Builds a PersonalisedContentRepository from Koin. ContentService is looked up once, and its
 * config gives the base URL of the single Custom-type network and creates the custom API config
 * from the scope's card content. The mapper, flags container, config and token monitor are
 * resolved by type.
 */
package app.di14

import app.evvoro.api.ContentService
import app.evvoro.repository.PersonalisedContentRepository
import app.network3.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class RepositoryFactory :
    Function2<Scope, ParametersHolder, PersonalisedContentRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): PersonalisedContentRepository {
        val contentService = scope.get<ContentService>()

        return PersonalisedContentRepository(
            remoteContentMapper = scope.get(),
            network = createNetwork(
                baseUrl = contentService.config.baseUrl,
                api = ApiType.Custom
            ),
            flagsContainer = scope.get(),
            customApiConfig = contentService.config.createApiConfig(
                cardContent = scope.get()
            ),
            config = scope.get(),
            tokenMonitor = scope.get()
        )
    }
}
