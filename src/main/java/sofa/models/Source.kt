/*
 * Decodes a logical code and path from JSON keys LogicalCode and Path, both required strings.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Source")
data class Source(
    @SerialName("LogicalCode")
    val logicalCode: String,
    @SerialName("Path")
    val path: String
)
