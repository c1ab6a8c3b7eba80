package app.jalvivo

import app.models2.PersonalisationProfile
import recommendations.ConfigSource

/**
 * Config for the in-house recommendations engine. [containerVersion] is taken from the
 * [personalisationProfile]; both are null when no profile was fetched.
 */
data class InhouseSourceConfig(
    val source: ConfigSource = ConfigSource.IN_HOUSE,
    val realm: String,
    val countryCodeAlpha2: String,
    val languageCodeAlpha2: String,
    val baseUrl: String = "",
    val acceptLanguageHeaders: Map<String, String>,
    val containerVersion: Int?,
    val sets: Map<String, String> = emptyMap(),
    val personalisationProfile: PersonalisationProfile?,
) : RecommendationConfig {
    /**
     * Always enabled, unlike the Rendavo and Synorio configs, which keep the false default.
     */
    override val isEnabled: Boolean get() = true
}
