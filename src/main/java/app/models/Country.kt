package app.models

import kotlinx.serialization.Serializable

/**
 * A country the app serves, mapped from CountryDTO by StoryMapper.toStory; [languages] holds only
 * its enabled languages.
 */
@Serializable
data class Country(
    val name: String,
    val flagImgURL: String,
    val baseURL: String,
    val channelCode: String,
    val searchCriteriaBaseURL: String,
    val sizingGuideServiceBaseURL: String,
    val countryCodeAlpha2: String,
    val region: String?,
    val languages: List<Language>,
    val branchAttributeiPhoneURL: String,
    val isNativeHelpPage: Boolean,
    val currencyCode: String,
    val synorioRecommendationsManagedEndpointID: String,
    val oneTrustDomainIdentifierAndroid: String?,
    val isEnabled: Boolean
) {
    companion object {
        /**
         * Returned when no country matches; every string is empty and it has no languages.
         */
        val empty = Country(
            name = "",
            flagImgURL = "",
            baseURL = "",
            channelCode = "",
            searchCriteriaBaseURL = "",
            sizingGuideServiceBaseURL = "",
            countryCodeAlpha2 = "",
            region = null,
            languages = emptyList(),
            branchAttributeiPhoneURL = "",
            isNativeHelpPage = false,
            currencyCode = "",
            synorioRecommendationsManagedEndpointID = "",
            oneTrustDomainIdentifierAndroid = null,
            isEnabled = false
        )
    }
}
