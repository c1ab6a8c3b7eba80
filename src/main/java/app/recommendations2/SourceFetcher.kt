package app.recommendations2

import app.jalvivo.RecommendationConfig
import app.recommendations.DeviceInfoTask

interface SourceFetcher {
    /**
     * The result is nullable, so callers must handle a missing response.
     */
    suspend fun fetch(
        config: RecommendationConfig,
        task: DeviceInfoTask
    ): RecommendationAPIResponse?
}
