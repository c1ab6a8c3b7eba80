/*
 * Decodes one swatch entry from JSON with capitalised keys, each of its ten fields required and
 * non-null.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.SwatchDTO")
data class SwatchDTO(
    @SerialName("ParentId")
    val parentID: Int,
    @SerialName("Title")
    val title: String,
    @SerialName("Selected")
    val selected: Boolean,
    @SerialName("Sequence")
    val sequence: Int,
    @SerialName("Price")
    val price: Double,
    @SerialName("DeliveryWeeks")
    val deliveryWeeks: Int,
    @SerialName("DeliveryDesc")
    val deliveryDescription: String,
    @SerialName("URL")
    val url: String,
    @SerialName("ImageFileName")
    val imageFileName: String,
    @SerialName("ImageFileNameHighRes")
    val imageFileNameHighRes: String
)
