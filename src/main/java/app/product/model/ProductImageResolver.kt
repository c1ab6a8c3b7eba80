/*
 * Picks a thumbnail URL for a shopping bag item. A non-blank sale-clearance image is used first,
 * then a sofa thumbnail path, then a plain product thumbnail. Null fields fall back to empty
 * strings.
 */
package app.product.model

import app.evvoro.api.PathBuilder
import app.config.ImageThumbType
import app.image.toPathSegment
import app.shoppingbag.dto.ShoppingBagItemDTO

fun ShoppingBagItemDTO.pickThumbnailUrl(imagePatterns: PathBuilder): String {
    val item = this
    val ino = item.itemNumber ?: ""

    item.saleClearanceSofaImage?.let { saleImage ->
        if (!saleImage.isBlank()) return saleImage
    }

    // The match ignores case, so an image such as ".../SofaContent/x.jpg" also takes the sofa
    // branch.
    return if ((item.image ?: "").contains("sofacontent", ignoreCase = true)) {
        imagePatterns.buildPath(
            ImageThumbType.SOFA_THUMB,
            ino.toPathSegment(),
            (item.optionNo ?: ""),
            (item.linkedItems?.firstOrNull()?.itemNumber ?: "").toPathSegment()
        )
    } else {
        imagePatterns.buildUrl(ImageThumbType.PRODUCT_THUMB, ino.toPathSegment())
    }
}
