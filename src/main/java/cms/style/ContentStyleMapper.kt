/*
 * Turns one CMS collection entry and its teasers into a content module. Only text teasers are
 * kept, and an entry with none becomes a NoModule. Otherwise a TextTeaserModule is built, with its
 * color and spacing strings parsed by TextStyleFactory and StyleParsers. A null content id becomes
 * an empty string in both cases.
 */
package cms.style

import app.cms.modules.ContentModule
import app.cms.modules.NoModule
import app.cms.modules.Teaser
import app.cms.modules.TextTeaserModule
import cms.dto.CmsCollectionContent
import cms.style.StyleParsers.parseSpacing
import cms.style.TextStyleFactory.Companion.parseColorOrDefault

class ContentStyleMapper(
    styleParser: StyleParsers,
    val textStyles: TextStyleFactory
) {
    fun mapContent(
        contentDTO: CmsCollectionContent,
        teasers: ArrayList<Teaser>,
        moduleTypeID: String?,
        isSmallScreen: Boolean
    ): ContentModule {
        val contentId = contentDTO.contentId
        val allTeasers = teasers.filterIsInstance<Teaser.TextTeaser>()

        if (allTeasers.isEmpty()) {
            return NoModule(contentId ?: "", null)
        }

        // isSmallScreen only picks this last fallback, because narrow-device margin and padding
        // are used whenever present, whatever the screen size.
        val defaultPadding = if (isSmallScreen) {
            "0"
        } else {
            "16"
        }

        // A missing or unparseable background color becomes 0.
        return TextTeaserModule(
            id = contentId ?: "",
            backgroundColor = parseColorOrDefault(0, contentDTO.moduleBgColor),
            margin = parseSpacing(contentDTO.marginForNarrowDevice ?: contentDTO.margin ?: "0"),
            padding = parseSpacing(
                contentDTO.paddingForNarrowDevice ?: contentDTO.padding ?: defaultPadding
            ),
            title = contentDTO.collectionTitle ?: "",
            items = allTeasers,
            validTo = contentDTO.validTo,
            validFrom = contentDTO.validFrom,
            masId = moduleTypeID ?: ""
        )
    }
}
