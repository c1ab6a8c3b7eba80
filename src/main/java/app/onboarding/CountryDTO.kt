/*
 * Describes one country's settings decoded from JSON: name and flag, service base URLs, channel
 * and currency codes, and the LanguageDTO list of its languages.
 */
package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with defaults (IsNativeHelpPage false, IsEnabled true, OneTrustDomainIdentifierAndroid
 * null) may be missing; nullable Region, CurrencyCode and endpoint ID lack defaults, so default
 * Json settings require their keys.
 */
@Serializable
@SerialName("totalplatform.appcontrol.repository.dtos.CountryDTO")
data class CountryDTO(
  @SerialName("Name") val name: String,
  @SerialName("FlagImgUrl") val flagImgURL: String,
  @SerialName("BaseUrl") val baseURL: String,
  @SerialName("ChannelCode") val channelCode: String,
  @SerialName("SearchCriteriaBaseUrl") val searchCriteriaBaseURL: String,
  @SerialName("SizingGuideServiceBaseUrl") val sizingGuideServiceBaseURL: String,
  @SerialName("Region") val region: String?,
  @SerialName("Languages") val languages: List<LanguageDTO>,
  @SerialName("BranchAttributeiPhoneUrl") val branchAttributeiPhoneURL: String,
  @SerialName("IsNativeHelpPage") val isNativeHelpPage: Boolean = false,
  @SerialName("CurrencyCode") val currencyCode: String?,
  @SerialName("SynorioRecommendationsManagedEndpointID") val synorioRecommendationsManagedEndpointID: String?,
  @SerialName("OneTrustDomainIdentifierAndroid") val oneTrustDomainIdentifierAndroid: String? = null,
  @SerialName("IsEnabled") val isEnabled: Boolean = true
)
