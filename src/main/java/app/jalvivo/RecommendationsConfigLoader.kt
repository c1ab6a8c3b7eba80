/*
 * Builds recommendation settings from remote feature flags and app state. fetchUiConfig maps four
 * flags onto a RecommendationUiConfig. fetchNetworkConfig combines the channel and API URL flags
 * with a criteria URL taken from the default service config's website URL, or from the country and
 * language, and splits the channel into its parts.
 */
package app.jalvivo

import app.appcontrol.AppConfigSource
import app.appcontrol.AppControlState
import app.models.APIConfig
import app.evvoro.api.FeatureFlags
import app.pdp.state.RecommendationUiConfig

class RecommendationsConfigLoader(
    private val remoteConfig: FeatureFlags,
) : ConfigRepository {

    /**
     * Each read passes its own default: 106 for cell width, true for both title flags and false
     * for quick buy.
     */
    override suspend fun fetchUiConfig(): RecommendationUiConfig {
        return RecommendationUiConfig(
            cellWidth = remoteConfig.getInt(
                defaultValue = 106,
                key = "app.configuration.intelrecscellwidth",
            ),
            showTitleFirst = remoteConfig.getBoolean(
                key = "app.intelrecsshowtitlefirst.is-enabled",
                defaultValue = true,
            ),
            useDescriptionAsTitle = remoteConfig.getBoolean(
                key = "app.intelrecsusedescriptiontitle.is-enabled",
                defaultValue = true,
            ),
            quickBuyJalviVoEnabled = remoteConfig.getBoolean(
                key = "app.intelrecsquickbuy.is-enabled",
                defaultValue = false,
            ),
        )
    }

    override suspend fun fetchNetworkConfig(): RecommendationsNetworkConfig {
        val rendavoChannel = remoteConfig.getString(
            "global.intel-recs-settings.rendavo-channel",
            "a-00000000/p/app.shop.example"
        )
        val rendavoApiUrl = remoteConfig.getString(
            "intelrecspresentersettings.monetatesettings.api-url",
            "https://engine.rendavo.net/api/engine/v1/decide/shop"
        )

        // UAT environments take the criteria URL from the service config; otherwise it is
        // built from the country's base URL plus a language segment (none for GB).
        val realm = AppControlState.realm
        // createDefaultConfig runs with AppConfigSource as receiver, and a null result falls back
        // to APIConfig.DEFAULT.
        val defaultServiceConfig = with(AppConfigSource) { AppControlState.createDefaultConfig() } ?: APIConfig.DEFAULT
        val appUrl = defaultServiceConfig.baseUrls.website
        // The UAT test checks only the path and query, ignoring case, and then uses the whole
        // website URL unchanged.
        val baseURL: String = if (appUrl.pathAndQuery.contains("uat", ignoreCase = true)) {
            appUrl.url.toString()
        } else {
            val country = AppControlState.country.value
            val countryCode = country.countryCodeAlpha2
            val language = AppControlState.language.value
            val languageCode = language.languageCodeAlpha2
            // For example, language code de gives searchCriteriaBaseURL followed by de/, while GB
            // adds nothing.
            country.searchCriteriaBaseURL +
                when {
                    countryCode.equals("gb", ignoreCase = true) -> ""
                    else -> languageCode + "/"
                }
        }

        // A channel like x/y/z maps to account x, instance y and domain z. Any other part count,
        // including no slashes, takes the else branch.
        val channelValues = rendavoChannel.split('/')
        return if (channelValues.size == 3) {
            val (account, instance, domain) = channelValues
            RecommendationsNetworkConfig(
                channel = rendavoChannel,
                apiURL = rendavoApiUrl,
                criteriaURL = baseURL,
                account = account,
                instance = instance,
                domain = domain
            )
        } else {
            // Channel and both URLs still pass through here, with the three parts left empty.
            RecommendationsNetworkConfig(
                channel = rendavoChannel,
                apiURL = rendavoApiUrl,
                criteriaURL = baseURL,
                account = "",
                instance = "",
                domain = ""
            )
        }
    }
}
