package app.sizeguide

import analytics.AnalyticsEvent
import analytics.AnalyticsParamKey
import app.providers.SizeGuideDTO
import app.providers.SizingGuide
import logging.AppLogger

internal object SizeGuideMapper {

    fun toSizeGuide(
        sizeGuideDTO: SizeGuideDTO,
        url: String?,
    ): SizingGuide =
        SizingGuide(
            valid = sizeGuideDTO.valid,
            logo =
                SizingGuide.Logo(
                    backgroundColour =
                        sizeGuideDTO.logo.backgroundColour
                            ?: "",
                    imageUrl =
                        sizeGuideDTO.logo.imageUrl
                            ?: "",
                ),
            switches =
                sizeGuideDTO.switches
                    .map { switch ->
                        SizingGuide.Switch(
                            title = switch.title,
                            value = switch.value ?: "",
                            selected = false,
                        )
                    }.toMutableList()
                    .apply {
                        // select the first switch
                        if (isNotEmpty()) {
                            this[0] =
                                SizingGuide.Switch.withSelected(
                                    this[0],
                                    selected = true,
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
                            AppLogger.warning(
                                message =
                                    "Warning: Sizing guide table '${table.title}' is invalid " +
                                        "(empty rows) for URL: $url. Skipping.",
                                analyticsEvent =
                                    AnalyticsEvent.AnalyticsEventPayload(
                                        name = "sizingguide_invalid_table",
                                        parameters =
                                            mapOf(
                                                AnalyticsParamKey.Url to url,
                                                AnalyticsParamKey.Text to (table.title ?: ""),
                                            ),
                                    ),
                            )

                            null
                        } else {
                            val id =
                                if (table.id?.isNotEmpty() == true) {
                                    "#${table.id}"
                                } else {
                                    "#${table.title?.replace(" ", "-")?.lowercase() ?: ""}"
                                }
                            SizingGuide.SizeGuideTable(
                                title = table.title ?: "",
                                id = id,
                                rows =
                                    table.rows.map { row ->
                                        SizingGuide.Row(
                                            cells =
                                                row.cells.map { cell ->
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
                    SizingGuide.MeasureInstructions(
                        id = "#${sizeGuideDTO.measureInstructions.id}",
                        header = sizeGuideDTO.measureInstructions.header ?: "",
                        imageUrl =
                            sizeGuideDTO.measureInstructions.imageUrl
                                ?: "",
                        instructions =
                            sizeGuideDTO.measureInstructions.instructions.map { instruction ->
                                SizingGuide.Instruction(
                                    index = instruction.index,
                                    title = instruction.title ?: "",
                                    description = "${instruction.title} ${instruction.description}",
                                )
                            },
                    )
                } else {
                    null
                },
            clickableUrl = url,
        )
}
