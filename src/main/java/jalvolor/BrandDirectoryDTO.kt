package jalvolor

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the capitalised JSON keys onto the camelCase properties.
 */
@Serializable
data class BrandDirectoryDTO(
    @SerialName("Alphabet") val alphabet: String,
    @SerialName("BrandLabels") val brandLabels: List<BrandLabelDTO>,
) {
    // Both fields stay required when decoding; this constructor only fills in no labels.
    constructor(alphabet: String) : this(alphabet, emptyList())
}
