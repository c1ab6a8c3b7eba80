package app.recommendations.client

import app.jalvivo.RecommendationConfig
import app.jalvivo.model.RecommendationRequest
import app.pdp.state.Recommendations

/** Fetches recommendation lists and the bag's credit banner from the config's source. */
interface RecommendationsClient {
    suspend fun fetchRecommendations(config: RecommendationConfig, request: RecommendationRequest): Result<List<Recommendations>>

    /** The banner image's address; null when the source has no credit banner. */
    suspend fun fetchCreditBanner(config: RecommendationConfig, request: RecommendationRequest): Result<String?>?
}
