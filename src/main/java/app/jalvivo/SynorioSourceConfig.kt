/*
 * Synorio source config: the Synorio project settings, tagged with the SYNORIO source.
 */
package app.jalvivo

import recommendations.ConfigSource

data class SynorioSourceConfig(
    val source: ConfigSource = ConfigSource.SYNORIO,
    val project: SynorioConfig,
) : RecommendationConfig
