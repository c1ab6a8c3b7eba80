/*
 * Emits one lazy list entry per image URL in sheetConfig. With no keys, entries are identified by
 * position, and an empty list emits none.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.pdp.state.ImagePagerData

class TermsLazyListContent(
    private val sheetConfig: ImagePagerData
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val items = sheetConfig.imageUrls
        listScope.items(
            count = items.size,
            key = null,
            contentType = IndexedItemAction(items),
            itemContent = IndexClickHandler(items)
        )
    }
}
