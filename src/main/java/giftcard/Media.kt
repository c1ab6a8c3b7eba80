/*
 * Decodes image settings: a base URL, media items and accepted image types, with every key
 * required.
 */
package giftcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.giftcard.Media")
data class Media(
    @SerialName("ImageBaseUrl")
    val imageBaseUrl: String,
    @SerialName("MediaItems")
    val mediaItems: List<MediaItem>,
    @SerialName("ValidImageTypes")
    val validImageTypes: List<String>
)
