/*
 * Holds one size option read from PascalCase JSON keys; height, width, depth, selected and SizeId
 * all decode as Int, so non-integer JSON values fail.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Size")
data class Size(
    @SerialName("Name")
    val name: String,
    @SerialName("ImageFilename")
    val imageFilename: String,
    @SerialName("Height")
    val height: Int,
    @SerialName("Width")
    val width: Int,
    @SerialName("Depth")
    val depth: Int,
    @SerialName("Selected")
    val selected: Int,
    @SerialName("SizeId")
    val sizeID: Int
) {
    companion object
}
