/*
 * Sends recommendation and credit banner requests to the fetcher for the config's source. Each
 * call first maps the config to a ConfigSource with toSource, then looks up a fetcher in the
 * FetcherProvider and delegates to it. A missing fetcher gives a failed Result for recommendations
 * but a plain null for the credit banner.
 */
package app.recommendations.service

import app.jalvivo.SynorioSourceConfig as SynorioConfig
import app.jalvivo.InhouseSourceConfig as InHouseConfig
import app.jalvivo.RendavoSourceConfig as RendavoConfig
import app.jalvivo.RecommendationConfig as RecommendationsConfig
import app.recommendations.client.RecommendationsClient as RecommendationsProvider
import recommendations.ConfigSource as RecommendationSource
import app.jalvivo.model.RecommendationRequest as RecommendationsRequest
import app.rendavo.SourceRecommendations as RecommendationsResponse
import app.recommendations2.FetcherProvider as RecommendationRepositoryHub

public class RecommendationsService(
    public val repository: RecommendationRepositoryHub
): RecommendationsProvider {

    override suspend fun fetchRecommendations(
        config: RecommendationsConfig,
        request: RecommendationsRequest
    ): Result<RecommendationsResponse> {
        // toSource throws for any config outside the three handled subtypes. That exception
        // escapes directly and is not wrapped in a Result failure.
        val source = config.toSource()
        // This local name shadows the constructor property, so below this point repository means
        // the chosen fetcher.
        val repository = repository.fetcherFor(source) ?: return Result.failure(
            IllegalArgumentException("No repository found for source: $source")
        )

        return repository.fetch(config, request)
    }

    public override suspend fun fetchCreditBanner(
        config: RecommendationsConfig,
        request: RecommendationsRequest,
    ): Result<String?>? {
        // Uses listFetcherFor rather than fetcherFor and passes only request.items. An outer null
        // means no fetcher was found, while a null inside the Result comes from the fetcher
        // itself.
        val repository = repository.listFetcherFor(config.toSource()) ?: return null
        return repository.getCreditBanner(request.items, config)
    }

    public companion object {
        /**
         * Each of the three handled subtypes maps to one enum value. Any other subtype throws
         * IllegalArgumentException naming its simple class name.
         */
        public fun RecommendationsConfig.toSource(): RecommendationSource = when (this) {
            is RendavoConfig -> RecommendationSource.RENDAVO
            is SynorioConfig -> RecommendationSource.SYNORIO
            is InHouseConfig -> RecommendationSource.IN_HOUSE
            else -> throw IllegalArgumentException("Unsupported config: ${this::class.simpleName}")
        }
    }
}
