/*
 * Decodes four required string keys, Description, Keywords, Robots and Title, from JSON; any
 * missing key makes decoding fail.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.SEO")
data class SEO(
    @SerialName("Description")
    val description: String,
    @SerialName("Keywords")
    val keywords: String,
    @SerialName("Robots")
    val robots: String,
    @SerialName("Title")
    val title: String
)
