/*
 * Models one selectable item as a serializable value, with its selection state, sequence, height,
 * width and depth, price, delivery weeks and text, links, image file name and nested swatch
 * groups.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.OptionItem")
data class OptionItem(
    @SerialName("ID")
    val id: Int,
    @SerialName("Selected")
    val selected: Boolean,
    @SerialName("Title")
    val title: String,
    @SerialName("Sequence")
    val sequence: Int,
    @SerialName("Height")
    val height: Int,
    @SerialName("Width")
    val width: Int,
    @SerialName("Depth")
    val depth: Int,
    @SerialName("Price")
    val price: Double,
    @SerialName("DeliveryWeeks")
    val deliveryWeeks: Int,
    @SerialName("DeliveryDesc")
    val deliveryDescription: String,
    @SerialName("Url")
    val url: String,
    @SerialName("SizeId")
    val sizeID: Int,
    @SerialName("ImageFilename")
    val imageFilename: String,
    @SerialName("Description")
    val description: String? = null,
    @SerialName("Information")
    val information: String? = null,
    @SerialName("SwatchGroups")
    val swatchGroups: List<SwatchGroupDTO>,
)
