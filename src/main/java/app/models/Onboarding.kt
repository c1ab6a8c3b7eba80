/*
 * Holds onboarding content nested inside Language. Every property has a default, so any missing
 * key decodes to an empty string or an empty benefits list.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.appcontrol.repository.models.Onboarding")
data class Onboarding(
    @SerialName("BannerImageUrl")
    val bannerImageURL: String = "",
    @SerialName("Title")
    val title: String = "",
    @SerialName("LeadingText")
    val leadingText: String = "",
    @SerialName("TrailingText")
    val trailingText: String = "",
    @SerialName("BenefitsList")
    val benefitsList: List<Benefit> = emptyList()
)
