/*
 * Builds the display info for one sofa content section. Text that contains {Link} is split into
 * text items with links between them. Keys that contain "fabric" take their title, image and
 * description from the selected swatch instead of the content.
 */
package app.pdp.sofa

import app.factory.SofaContentDisplayInfo
import app.factory.clean
import app.pdp.state.ItemContent
import app.util.HashUtils
import sofa.models.Image
import sofa.models.SelectedSwatchInformation
import sofa.models.SofaContent

class SofaContentMapper(val brand: String, val position: Int, val content: SofaContent, val details: SelectedSwatchInformation?) : () -> SofaContentDisplayInfo {

    override fun invoke(): SofaContentDisplayInfo {
        val content = this.content
        val key = content.key
        val title: String
        val text = content.text
        val links = content.links
        val items = ArrayList<ItemContent>()
        // Matching is case-sensitive. For example, "See {Link} or {Link}." with one link gives the
        // text "See ", the link, " or " and "."; extra placeholders are dropped once the links run
        // out.
        if (text.contains("{Link}", false)) {
            val split = text.split("{Link}")
            val partCount = split.size
            var linkIndex = 0
            for (i in 0 until partCount) {
                val part = split[i]
                // Empty parts, such as the one before a leading {Link}, add no text item.
                if (part.length > 0) {
                    items.add(ItemContent.Text(clean(part)))
                }
                if (i < split.size - 1 && linkIndex < links.size) {
                    val link = links[linkIndex]
                    items.add(ItemContent.LinkContent(link.text, link.url))
                    linkIndex++
                }
            }
        }
        val isImage = text.contains("{Image}", false) || key.contains("fabric", false)
        val details = this.details
        val images = if (key.contains("fabric", false)) {
            listOf(Image(details?.swatch?.imageURL ?: "", details?.swatch?.name ?: ""))
        } else {
            content.images
        }
        val emptyText = ""
        title = if (key.contains("fabric", false)) {
            HashUtils.join(details?.swatchGroupTitle ?: "", " ", details?.swatch?.name ?: "")
        } else {
            content.title
        }
        val description = if (key.contains("fabric", false)) {
            details?.swatchGroupDescription ?: emptyText
        } else {
            // When link items exist the description is empty, since the items already show the
            // text.
            if (items.isEmpty()) clean(text) else emptyText
        }
        // The brand appears only on the section at position 0.
        return SofaContentDisplayInfo(clean(title), if (position == 0) brand else null, images, description, isImage, items)
    }
}
