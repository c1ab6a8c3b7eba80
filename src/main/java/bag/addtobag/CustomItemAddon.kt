/*
 * Describes one add-on to a bag item as a serializable model whose JSON keys match its property
 * names.
 */
package bag.addtobag

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding needs every key to be present; only the option and
 * personalised message may hold null.
 */
@Serializable
@SerialName("totalplatform.agents.bag.models.api.addtobag.CustomItemAddon")
data class CustomItemAddon(
    @SerialName("addonItemNumberOption") val addonItemNumberOption: String?,
    @SerialName("addonItemNumber") val addonItemNumber: String,
    @SerialName("addonQuantity") val addonQuantity: Int,
    @SerialName("addonThumbnailUrl") val addonThumbnailUrl: String,
    @SerialName("addonType") val addonType: String,
    @SerialName("addonPrice") val addonPrice: Double,
    @SerialName("addonPersonalisedMessage") val addonPersonalisedMessage: String?,
)
