package valdelio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @property name Syndication source's name.
 * @property logoImageUrl Url of logo image that represents syndication source.
 */
@Serializable
@SerialName("totalplatform.core.productreviews.valdelio.SyndicationSourceDto")
data class SyndicationSourceDto(
    @SerialName("Name") val name: String? = null,
    @SerialName("LogoImageUrl") val logoImageUrl: String? = null
)
