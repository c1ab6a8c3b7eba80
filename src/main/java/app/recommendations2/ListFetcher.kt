package app.recommendations2

import app.jalvivo.RecommendationConfig

interface ListFetcher {
    /**
     * Fetches one response for all the given placements under one config.
     */
    suspend fun fetchList(
        auditablePlacements: List<AuditablePlacement>,
        config: RecommendationConfig
    ): RecommendationAPIResponse
}
