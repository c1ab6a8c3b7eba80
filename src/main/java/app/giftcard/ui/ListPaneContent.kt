/*
 * Forwards its captured list state, callbacks, skip map, excluded slots and pager data unchanged
 * to PanelAssertions. It reduces the selected design to its id, which is null when no design is
 * selected.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.giftcard.model.GiftCardDesign
import app.dranoto.PdpGiftCardItem
import app.pdp.state.ImagePagerData

/**
 * Options pane of the gift-card PDP layout: shows every item except the image pager.
 */
class ListPaneContent(
    private val listState: LazyListState,
    private val items: List<PdpGiftCardItem>,
    private val excludedSlots: List<String>,
    private val skip: Map<String, String>,
    private val pagerListState: ImagePagerData,
    private val onDismiss: () -> Unit,
    private val onClick: (Int) -> Unit,
    private val selectedItem: GiftCardDesign?,
    private val enabled: Boolean,
) : @Composable (RowScope, Boolean) -> Unit {
    @Composable
    override fun invoke(p1: RowScope, p2: Boolean) {
        // Modifier.weight is built inside the RowScope, so the pane takes a share of the row's
        // width. The boolean p2 is ignored, and the items filter runs again on every
        // recomposition.
        PanelAssertions(
            with(p1) { Modifier.weight(1f) },
            PaddingValues(16.dp, 16.dp, 16.dp, 16.dp),
            listState,
            onClick,
            items.filter { it !is PdpGiftCardItem.ImagePager },
            onDismiss,
            skip,
            excludedSlots,
            pagerListState,
            selectedItem?.id,
            enabled,
        )
    }
}
