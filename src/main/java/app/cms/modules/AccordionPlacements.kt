/*
 * Groups optional placements for an accordion's open header, closed header and body.
 */
package app.cms.modules

data class AccordionPlacements(
    val headerOpen: ContentPlacement?,
    val headerClosed: ContentPlacement?,
    val body: ContentPlacement?,
)
