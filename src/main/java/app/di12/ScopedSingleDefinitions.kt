/*
 * Builds, by kind, either a PLP repository with its own network client or a null-object service.
 * The repository branch derives both its network and its API config from the ContentService
 * configuration and takes the rest from the scope.
 */
package app.di12

import app.evvoro.api.ContentService
import network.createNetwork
import app.network4.ApiType
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.plp.data.PlpRepository
import services.NullObjectService

// Koin definitions merged into one function; [kind] selects the one that is built.
class ScopedSingleDefinitions(val kind: Int) : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = when (kind) {
        0 -> {
            // getConfig() is read twice below: once for the base URLs of a modern-API network, and
            // once for the API config, whose conversion needs one more scope lookup.
            val contentService = scope.get<ContentService>()

            PlpRepository(
                network = createNetwork(contentService.getConfig().getBaseUrls(), ApiType.ModernAPI),
                apiConfig = contentService.getConfig().toApiConfig(scope.get()),
                processor = scope.get(),
                segmentedRankingService = scope.get(),
                featureFlags = scope.get(),
                plpDecorator = scope.get(),
                consentManager = scope.get(),
            )
        }
        else -> NullObjectService()
    }
}
