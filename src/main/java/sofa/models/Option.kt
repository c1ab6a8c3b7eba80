/*
 * Models a serializable product option: its title, hash tag, current selection, layout and cell
 * settings, plus its list of option sections.
 */
package sofa.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.pdp.models.sofa.Option")
data class Option(
    @SerialName("HashTag")
    val hashTag: String,
    @SerialName("CurrentSelection")
    val currentSelection: String,
    @SerialName("DisplayTitle")
    val displayTitle: String,
    @SerialName("ItemLayout")
    val itemLayout: String,
    @SerialName("ShowAvailabilitySlider")
    val showAvailabilitySlider: String? = null,
    @SerialName("ShowSortOptions")
    val showSortOptions: String? = null,
    @SerialName("CellType")
    val cellType: CellType,
    @SerialName("OptionSections")
    val optionSections: List<OptionSection>,
)
