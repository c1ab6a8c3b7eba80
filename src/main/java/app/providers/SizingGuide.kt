/*
 * Describes one size guide as nested data classes: a logo, selectable switches, links, tables
 * built from rows of cells, and optional measuring instructions.
 */
package app.providers

/**
 * Only measureInstructions may be null; the lists may still be empty.
 */
data class SizingGuide(
    val isValid: Boolean,
    val logo: Logo,
    val switches: List<Switch>,
    val links: List<Link>,
    val sizeGuideTables: List<SizeGuideTable>,
    val measureInstructions: MeasureInstructions?,
    val id: String,
) {
    data class Logo(
        val backgroundColour: String,
        val imageURL: String,
    )

    data class Switch(
        val title: String,
        val value: String,
        val isSelected: Boolean,
    )

    data class Link(
        val text: String,
        val url: String,
    )

    /**
     * rows is a mutable ArrayList, unlike the read-only List fields of SizingGuide, so a table's
     * contents can change after construction.
     */
    data class SizeGuideTable(
        val title: String,
        val tableID: String,
        val rows: ArrayList<Row>,
    )

    data class MeasureInstructions(
        val id: String,
        val header: String,
        val imageURL: String,
        val instructions: ArrayList<Instruction>,
    )

    data class Instruction(
        val index: Int,
        val title: String?,
        val description: String,
    )

    data class Row(
        val isHeader: Boolean,
        val cells: ArrayList<Cell>,
    )

    data class Cell(
        val measurements: Map<String, String>,
        val title: String,
    )
}
