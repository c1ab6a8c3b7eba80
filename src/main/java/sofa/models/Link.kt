/*
 * Pairs a link's URL with its display text, read from the JSON keys Url and Text.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Link")
data class Link (
    @SerialName("Url")
    val url: String,
    @SerialName("Text")
    val text: String
)
