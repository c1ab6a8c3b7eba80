/*
 * Holds one content block read with kotlinx.serialization from PascalCase JSON keys, carrying
 * text, layout, video fields and nested Image and Link lists.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Content")
data class Content(
    @SerialName("Key")
    val key: String,
    @SerialName("Title")
    val title: String,
    @SerialName("Layout")
    val layout: String,
    @SerialName("Value")
    val value: String,
    @SerialName("VideoReference")
    val videoReference: String,
    @SerialName("VideoThumbSeek")
    val videoThumbSeek: String,
    @SerialName("Images")
    val images: List<Image>,
    @SerialName("Links")
    val links: List<Link>
) {
    /**
     * The empty companion object lets extension functions be declared on Content.Companion.
     */
    companion object
}
