/*
 * Carries a serializable answer to whether a sizing guide exists, nesting the availability flag
 * and guide URL in one result object.
 */
package app.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideAvailabilityDTO")
data class SizeGuideAvailabilityDTO(
    val sizingGuideResult: SizingGuideResult,
) {
    /**
     * Properties read from capitalised JSON keys via SerialName.
     */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideAvailabilityDTO.SizingGuideResult")
    data class SizingGuideResult(
        @SerialName("IsSizingGuideAvailable")
        val isAvailable: Boolean,
        @SerialName("SizingGuideUrl")
        val sizeGuideUrl: String,
    )
}
