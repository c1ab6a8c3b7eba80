/*
 * Renders one row of a lazy list by passing the module at the given index, the shared item content
 * and the FeatureManager state to ListItemRenderer.h.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// ItemListContent.kt — lazy item renderer for module lists
internal class ItemListContent(
    private val items: List<ContentModule>,
    private val itemContent: @Composable (ContentModule) -> Unit,
    private val listState: FeatureManager,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws IndexOutOfBoundsException, so the lazy list's item count
        // must match items.size.
        PdpGiftCardViewModel.ListItemRenderer.h(
            modules = items[index],
            content = itemContent,
            state = listState,
        )
    }
}
