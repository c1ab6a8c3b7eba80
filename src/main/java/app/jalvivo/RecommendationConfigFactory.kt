package app.jalvivo

import android.app.Application
import app.appcontrol.AppConfigSource
import app.appcontrol.AppControlState
import app.config.keys.ApiKeys
import app.models.APIConfig
import app.session.AppSessionState
import sessionapi.MasIdRepository
import recommendations.ConfigSource
import app.recommendations.model.RecommendationPlacement
import uk.co.welnevio.android.R

/**
 * Factory for recommendation configuration creation.
 * Centralizes config creation logic for all sources.
 */
class RecommendationConfigFactory(
    private val application: Application,
    private val repository: ConfigRepository,
    private val remoteClient: MasIdRepository,
) {
    /**
     * placement only matters for Synorio, where it picks the page type. The when has no else
     * branch, so a new ConfigSource value must be handled here before this compiles.
     */
    suspend fun createConfig(
        source: ConfigSource,
        placement: RecommendationPlacement,
    ): RecommendationConfig {
        return when (source) {
            ConfigSource.RENDAVO -> createRendavoConfig()
            ConfigSource.SYNORIO -> {
                val country = AppControlState.country.value
                // UserID is filled with the country's alpha-2 code, not a customer account id.
                val shopper = country.countryCodeAlpha2
                // BAG gets its own page type, and every other placement falls back to the PDP one.
                val pageType = if (placement == RecommendationPlacement.BAG) {
                    application.getString(R.string.next_uk_oc_ymltt)
                } else {
                    application.getString(R.string.next_uk_pdp_cab)
                }
                val managedEndpoint = country.synorioRecommendationsManagedEndpointID

                // Both regions share the country's managed endpoint ID and differ only in region
                // and token values.
                SynorioSourceConfig(
                    project = SynorioConfig(
                        UserID = shopper,
                        pageType = pageType,
                        credentials = mapOf(
                            SynorioConfig.SynorioRegion.UK to SynorioConfig.SynorioCredentials(
                                region = "<synorio-uk-id>",
                                environmentID = managedEndpoint,
                                authTokenParameter = "<synorio-uk-key-1>",
                                authToken = "<synorio-uk-key-2>",
                            ),
                            SynorioConfig.SynorioRegion.INTERNATIONAL to SynorioConfig.SynorioCredentials(
                                region = "<synorio-international-id>",
                                environmentID = managedEndpoint,
                                authTokenParameter = "<synorio-international-key-1>",
                                authToken = "<synorio-international-key-2>",
                            ),
                        ),
                    ),
                )
            }
            ConfigSource.IN_HOUSE -> createInHouseConfig()
        }
    }

    /**
     * The fetches run in sequence. If either throws, no config is built and the exception
     * propagates.
     */
    private suspend fun createRendavoConfig(): RendavoSourceConfig {
        // Fetch UI config first
        val ui = repository.fetchUiConfig()

        // Then the network config
        val network = repository.fetchNetworkConfig()

        return RendavoSourceConfig(network = network, ui = ui)
    }

    /**
     * Builds the in-house config from the app config, the alternate headers and the
     * [PersonalisationProfile] of the logged-in customer; the profile is null when no customer
     * account id is known.
     */
    private suspend fun createInHouseConfig(): InhouseSourceConfig {
        // Realm, country and language all come from the default app config built from
        // AppControlState.
        val occ = with(AppConfigSource) { AppControlState.createDefaultConfig() } ?: APIConfig.DEFAULT
        // An empty customer account id means not logged in.
        val occAccountId = AppSessionState.customerAccountIdFlow.value.takeIf { it.isNotEmpty() }
        // Stays null when logged out, which also leaves containerVersion null. forceUpdate = false
        // allows a stored profile to be returned.
        val profile =
            occAccountId?.let { remoteClient.getPersonalisationProfile(it, forceRefresh = false) }
        // baseUrl and sets keep their defaults here.
        return InhouseSourceConfig(
            realm = occ.realm,
            countryCodeAlpha2 = occ.countryCodeAlpha2,
            languageCodeAlpha2 = occ.languageCodeAlpha2,
            acceptLanguageHeaders = ApiKeys.alternateHeaders,
            containerVersion = profile?.containerVersion,
            personalisationProfile = profile,
        )
    }
}
