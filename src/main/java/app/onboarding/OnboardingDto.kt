package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A language's onboarding page as the country data sends it; StoryMapper maps it to Onboarding.
 */
@Serializable
data class OnboardingDto(
    @SerialName("BannerImageUrl") val bannerImageUrl: String = "",
    @SerialName("Title") val title: String = "",
    @SerialName("LeadingText") val leadingText: String = "",
    @SerialName("TrailingText") val trailingText: String = "",
    @SerialName("BenefitsList") val benefitsList: List<BenefitDTO> = emptyList()
)
