package app.recommendations.service

import app.recommendations.config.SynorioConfig
import app.recommendations.config.InHouseConfig
import app.recommendations.config.RendavoConfig
import app.recommendations.config.RecommendationsConfig
import app.recommendations.domain.RecommendationsProvider
import app.recommendations.model.CreditBanner
import app.recommendations.model.RecommendationSource
import app.recommendations.model.RecommendationsRequest
import app.recommendations.model.RecommendationsResponse
import app.recommendations.repository.RecommendationRepositoryHub

public class RecommendationsService(
    public val repository: RecommendationRepositoryHub
): RecommendationsProvider {

    override suspend fun fetchRecommendations(
        config: RecommendationsConfig,
        request: RecommendationsRequest
    ): Result<RecommendationsResponse> {
        // An unsupported config throws here instead of returning Result.failure. Only a missing
        // repository becomes a failure.
        val source = config.toSource()
        // This local shadows the repository property, so below this line the name means the
        // per-source repository.
        val repository = repository.recommendationsRepository(source) ?: return Result.failure(
            IllegalArgumentException("No repository found for source: $source")
        )

        return repository.fetchRecommendations(config, request)
    }

    public override suspend fun fetchCreditBanner(
        config: RecommendationsConfig,
        request: RecommendationsRequest,
    ): Result<CreditBanner>? {
        // Returns null when the source has no credit-banner repository, which is distinct from a
        // failed Result.
        val repository = repository.creditBannerRepository(config.toSource()) ?: return null
        // Null cartLines are passed on as an empty list.
        return repository.fetchCreditBanner(request.cartLines ?: emptyList(), config)
    }

    public companion object {
        /**
         * Every new RecommendationsConfig subtype needs a branch here. Otherwise both fetch
         * methods throw.
         */
        public fun RecommendationsConfig.toSource(): RecommendationSource = when (this) {
            is RendavoConfig -> RecommendationSource.RENDAVO
            is SynorioConfig -> RecommendationSource.SYNORIO
            is InHouseConfig -> RecommendationSource.IN_HOUSE
            else -> throw IllegalArgumentException("Unsupported config: ${this::class.simpleName}")
        }
    }
}
