/*
 * Builds a lazy list body from items, with one entry per element. Each entry's key, content type
 * and content come from helper objects that all read the same list. The rendering settings are
 * only handed on to ListItemRenderer.
 */
package app.giftcard.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.PaddingValues
import app.pdp.state.ItemContent
import app.pdp.state.ImagePagerData

class GiftCardListContent(
    private val items: List<*>,
    private val sheetConfig: ImagePagerData,
    private val padding: PaddingValues,
    private val title: String,
    private val labels: Map<String, String>,
    private val termsLinks: List<ItemContent.LinkContent>,
    private val onClick: (Int) -> Unit,
    private val enabled: Boolean,
    private val onDismiss: () -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(listScope: LazyListScope) {
        val lst = items
        // An empty list emits no entries. The keys produced must be unique within the list.
        listScope.items(
            count = lst.size,
            key = ItemKeyAtIndex(ItemKeySelector(0), lst),
            contentType = ItemContentTypeAtIndex(lst),
            itemContent = ListItemRenderer(lst, sheetConfig, padding, title, labels, termsLinks, onClick, enabled, onDismiss)
        )
    }
}
