package app.jalvivo

import app.pdp.state.RecommendationUiConfig

/**
 * createRendavoConfig awaits both fetches one after the other.
 */
interface ConfigRepository {
    /** UI config used by [RendavoSourceConfig]. */
    suspend fun fetchUiConfig(): RecommendationUiConfig

    /** Network config used by [RendavoSourceConfig]. */
    suspend fun fetchNetworkConfig(): RecommendationsNetworkConfig
}
