/*
 * Describes one language of a CountryDTO: flags, tag, title, content URLs and optional onboarding
 * data.
 */
package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only IsEnabled, defaulting to true, may be omitted; default Json settings require every other
 * key, even nullable Onboarding.
 */
@Serializable
@SerialName("totalplatform.appcontrol.repository.dtos.LanguageDTO")
data class LanguageDTO(
  @SerialName("IsDefault") val isDefault: Boolean,
  @SerialName("IsEnabled") val isEnabled: Boolean = true,
  @SerialName("IsRightToLeft") val isRightToLeft: Boolean,
  @SerialName("SaleOverlayUrl") val saleOverlayURL: String,
  @SerialName("LanguageTag") val languageTag: String,
  @SerialName("LanguageTitle") val languageTitle: String,
  @SerialName("ZendeskUrl") val zendeskURL: String,
  @SerialName("CmsBaseUrl") val cmsBaseURL: String,
  @SerialName("Onboarding") val onboarding: OnboardingDto?
)
