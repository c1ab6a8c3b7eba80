/*
 * Renders one lazy list item by passing the header model, close callback and module-to-string
 * selector straight to ListItemRenderer.g.
 */
package app.cms.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// ListItemContent — modal list item renderer
internal class ListItemContent(
    private val state: ListHeaderModel,
    private val onClose: () -> Unit,
    private val onSelect: (ContentModule) -> String,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        PdpGiftCardViewModel.ListItemRenderer.g(state, onClose, onSelect)
    }
}
