/*
 * Carries a URL with its text, decoded from JSON keys Url and Text.
 */
package app.onboarding

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.appcontrol.repository.dtos.BenefitDTO")
data class BenefitDTO(
  @SerialName("Url") val url: String,
  @SerialName("Text") val text: String
)
