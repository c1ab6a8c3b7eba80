/*
 * Deserializes one swatch group from PascalCase keys: parent and own IDs, title, price, sequence,
 * material, description and swatches.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only compositionString may be absent from input, defaulting to null; every other key is required
 * during deserialization.
 */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.SwatchGroupDTO")
data class SwatchGroupDTO(
    @SerialName("ParentId")
    val parentID: Int,
    @SerialName("ID")
    val id: Int,
    @SerialName("Title")
    val title: String,
    @SerialName("Price")
    val price: Double,
    @SerialName("Sequence")
    val sequence: Int,
    @SerialName("Material")
    val material: String,
    @SerialName("CompositionString")
    val compositionString: String? = null,
    @SerialName("Description")
    val description: String,
    @SerialName("Swatches")
    val swatches: List<SwatchDTO>
)
