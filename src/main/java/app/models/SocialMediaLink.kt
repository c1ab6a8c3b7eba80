/*
 * Ties a SocialMediaPlatform to its URL, image URL and external-link prompt flag. Decoding
 * requires every key, since none has a default.
 */
package app.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.appcontrol.repository.models.SocialMediaLink")
data class SocialMediaLink(
    @SerialName("Platform")
    val platform: SocialMediaPlatform,
    @SerialName("Url")
    val url: String,
    @SerialName("ImageUrl")
    val imageURL: String,
    @SerialName("ShowExternalLinkPrompt")
    val showExternalLinkPrompt: Boolean
)
