package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a sofa option cell offers, as the sofa data names it ("Fabric", "Dimensions", "Feet"). */
@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.CellType")
enum class CellType {
    @SerialName("Fabric") FABRIC,
    @SerialName("Dimensions") DIMENSIONS,
    @SerialName("Feet") FEET,
}
