/*
 * Holds one titled group of option items with its source string, read from JSON keys written with
 * capital letters.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.OptionSection")
data class OptionSection(
    @SerialName("Source") val source: String,
    @SerialName("Title") val title: String,
    @SerialName("Items") val items: List<OptionItem>,
) {
    /**
     * The empty companion lets other code declare extensions called as OptionSection.name.
     */
    companion object
}
