/*
 * Decodes a gift card payload, mapping each capitalized key to a property via @SerialName.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.GiftCardDTO")
data class GiftCardDTO(
    @SerialName("Content")
    val content: Content,
    @SerialName("Currency")
    val currency: Currency,
    @SerialName("DeviceType")
    val deviceType: Int,
    @SerialName("Display_Configuration")
    val displayConfiguration: List<String>,
    @SerialName("SEO")
    val seo: SEO,
    @SerialName("Sitemap")
    val sitemap: String
)
