/*
 * Serializable pairing of a text with an image URL; neither field has a default, so decoding fails
 * if either key is missing.
 */
package pdp.models.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.core.pdpcomponents.models.network.ImageDescription")
data class ImageDescription (
    val text: String,
    val imageUrl: String
)
