/*
 * Value and label pair read from the JSON keys Value and DisplayName; both are required non-null
 * strings.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.SortFilterOption")
data class SortFilterOption(
    @SerialName("Value") val value: String,
    @SerialName("DisplayName") val displayName: String,
)
