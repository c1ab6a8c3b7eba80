package app.providers

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Top-level DTO representing the complete Size Guide structure.
 */
@Serializable
@SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO")
data class SizeGuideDTO(
    @SerialName("Valid") val valid: Boolean,
    @SerialName("Links") val links: List<Link>,
    @SerialName("MeasureInstructions") val measureInstructions: MeasureInstructions,
    @SerialName("Logo") val logo: Logo,
    @SerialName("Switches") val switches: List<Switch>,
    @SerialName("SizeGuideTables") val sizeGuideTables: List<SizeGuideTable>,
) {
    /** Link DTO with text and URL properties. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Link")
    data class Link(
        @SerialName("Text") val text: String?,
        @SerialName("Url") val url: String?,
    )

    /** Measure instructions DTO with header, image URL, and instruction list. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.MeasureInstructions")
    data class MeasureInstructions(
        @SerialName("Id") val id: String = "",
        @SerialName("Header") val header: String? = null,
        @SerialName("ImageUrl") val imageURL: String? = null,
        @SerialName("Instructions") val instructions: List<Instruction> = emptyList(),
    )

    /** Individual instruction DTO with index, title, and description. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Instruction")
    data class Instruction(
        @SerialName("Index") val index: Int,
        @SerialName("Title") val title: String?,
        @SerialName("Description") val description: String?,
    )

    /** Logo DTO with background color and image URL. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Logo")
    data class Logo(
        @SerialName("BackgroundColour") val backgroundColour: String?,
        @SerialName("ImageUrl") val imageURL: String?,
    )

    /** Switch DTO with title and value. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Switch")
    data class Switch(@SerialName("Title") val title: String, @SerialName("Value") val value: String?)

    /** Size guide table DTO with title, ID, and rows. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.SizeGuideTable")
    data class SizeGuideTable(
        @SerialName("Title") val title: String?,
        @SerialName("Id") val id: String?,
        @SerialName("Rows") val rows: List<Row>,
    )

    /** Row DTO with header flag and list of cells. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Row")
    data class Row(@SerialName("IsHeader") val isHeader: Boolean, @SerialName("Cells") val cells: List<Cell>)

    /** Cell DTO with measurements map and title text. */
    @Serializable
    @SerialName("totalplatform.core.optionsselector.sizeguide.models.SizeGuideDTO.Cell")
    data class Cell(
        @SerialName("Measurements") val measurements: Map<String, String>,
        @SerialName("Title") val title: String,
    )
}
