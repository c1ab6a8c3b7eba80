/*
 * Deserializes an AppRoot string and a Source list from PascalCase keys into one immutable value.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.ContentSources")
data class ContentSources(
    @SerialName("AppRoot")
    val appRoot: String,
    @SerialName("Source")
    val source: List<Source>
)
