/*
 * Converts a size guide DTO into the SizingGuide model in one expression, filling missing text
 * fields with empty strings. Switches are copied with only the first one marked selected. Tables
 * with no rows are dropped after an analytics warning is logged. Table and instruction anchors get
 * a "#" prefix. The measuring instructions section is kept only when it has entries. The caller's
 * url becomes the guide's id and is also quoted in the warnings.
 */
package app.sizeguide

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParamKey
import app.providers.SizeGuideDTO
import app.providers.SizingGuide
import app.logging.AppLogger

object SizeGuideMapper {

    /**
     * url may be null: the id then becomes an empty string, while the warning message shows it as
     * the text null.
     */
    fun toSizeGuide(
        sizeGuideDTO: SizeGuideDTO,
        url: String?,
    ): SizingGuide =
        SizingGuide(
            isValid = sizeGuideDTO.valid,
            logo =
                SizingGuide.Logo(
                    backgroundColour =
                        sizeGuideDTO.logo.backgroundColour
                            ?: "",
                    imageURL =
                        sizeGuideDTO.logo.imageURL
                            ?: "",
                ),
            switches =
                sizeGuideDTO.switches
                    .map { switch ->
                        SizingGuide.Switch(
                            title = switch.title,
                            value = switch.value ?: "",
                            isSelected = false,
                        )
                    }.toMutableList()
                    .apply {
                        // select the first switch
                        if (isNotEmpty()) {
                            // copy replaces the element so the first switch alone starts selected;
                            // an empty switch list stays empty and nothing is selected.
                            this[0] =
                                this[0].copy(
                                    isSelected = true,
                                )
                        }
                    },
            links =
                sizeGuideDTO.links.map { link ->
                    SizingGuide.Link(
                        text = link.text ?: "",
                        url = link.url ?: "",
                    )
                },
            sizeGuideTables =
                sizeGuideDTO.sizeGuideTables
                    .mapNotNull { table ->
                        if (table.rows.isEmpty()) {
                            // tables without rows are reported and left out
                            AppLogger.tag("SizingGuideMapper")
                            // The event carries the url and the table title, or an empty string
                            // when the title is null, so the skipped table can be traced to its
                            // page.
                            AppLogger.logEvent(
                                message =
                                    "Warning: Sizing guide table '${table.title}' is invalid " +
                                        "(empty rows) for URL: $url. Skipping.",
                                payload =
                                    AnalyticsEvent.AnalyticsEventPayload(
                                        type = "sizingguide_invalid_table",
                                        params =
                                            mapOf(
                                                AnalyticsParamKey.Url to url,
                                                AnalyticsParamKey.Text to (table.title ?: ""),
                                            ),
                                    ),
                            )

                            // Returning null makes mapNotNull leave this table out, so the result
                            // can hold fewer tables than the DTO; the rest keep their order.
                            null
                        } else {
                            // A non-empty id wins; otherwise the title is turned into a slug, so a
                            // table titled "Men Tops" gives "#men-tops" and a null title gives
                            // just "#". Only spaces are replaced, so other punctuation stays, and
                            // two tables with the same title get the same anchor.
                            val id =
                                if (table.id?.isNotEmpty() == true) {
                                    "#${table.id}"
                                } else {
                                    "#${table.title?.replace(" ", "-")?.lowercase() ?: ""}"
                                }
                            // Rows and cells are copied into ArrayLists. Cell title, cell
                            // measurements and the header flag are passed through unchanged, with
                            // no defaults.
                            SizingGuide.SizeGuideTable(
                                title = table.title ?: "",
                                tableID = id,
                                rows =
                                    table.rows.mapTo(ArrayList()) { row ->
                                        SizingGuide.Row(
                                            cells =
                                                row.cells.mapTo(ArrayList()) { cell ->
                                                    SizingGuide.Cell(
                                                        title = cell.title,
                                                        measurements = cell.measurements,
                                                    )
                                                },
                                            isHeader = row.isHeader,
                                        )
                                    },
                            )
                        }
                    },
            measureInstructions =
                if (sizeGuideDTO.measureInstructions.instructions
                        .isNotEmpty()
                ) {
                    // The id is only prefixed with "#". Unlike table ids, it has no fallback to
                    // the header.
                    SizingGuide.MeasureInstructions(
                        id = "#${sizeGuideDTO.measureInstructions.id}",
                        header = sizeGuideDTO.measureInstructions.header ?: "",
                        imageURL =
                            sizeGuideDTO.measureInstructions.imageURL
                                ?: "",
                        instructions =
                            sizeGuideDTO.measureInstructions.instructions.mapTo(ArrayList()) { instruction ->
                                SizingGuide.Instruction(
                                    index = instruction.index,
                                    title = instruction.title ?: "",
                                    description = instruction.description ?: "",
                                )
                            },
                    )
                } else {
                    // An empty instruction list drops the whole section, even when a header or
                    // image is present.
                    null
                },
            id = url.orEmpty(),
        )
}
