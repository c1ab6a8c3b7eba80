package app.recommendations2

import app.jalvivo.RecommendationConfig
import app.jalvivo.model.RecommendationRequest
import app.rendavo.SourceRecommendations

interface SourceFetcher {
    /**
     * The source's recommendation lists for the request; a failed call gives a failure.
     */
    suspend fun fetch(
        config: RecommendationConfig,
        params: RecommendationRequest
    ): Result<SourceRecommendations>
}
