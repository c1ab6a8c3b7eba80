package app.jalvivo

import app.pdp.state.RecommendationUiConfig
import recommendations.ConfigSource

/** Rendavo config: network config plus UI config. */
data class RendavoSourceConfig(
    val source: ConfigSource = ConfigSource.RENDAVO,
    val network: RecommendationsNetworkConfig,
    val ui: RecommendationUiConfig,
) : RecommendationConfig
