/*
 * Chooses between two layouts from the listExpanded flag. Both are fed by the same ImagePagerData
 * and tagged "PDP_IMAGE_LIST", so tests find either form by one tag.
 */
package app.giftcard.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dranoto.PdpGiftCardItem
import app.pdp.state.ImagePagerData
import app.images.pager.ImagePagerPane

/**
 * Image pane of the gift-card PDP layout.
 *
 * Renders nothing unless [items] holds an image pager entry. When `listExpanded` is false the
 * images are shown as a lazy list filling the pane; otherwise as a pager with a 0.75 aspect ratio.
 */
class PdpImageListPane(
    private val items: List<PdpGiftCardItem>,
    private val contentPadding: PaddingValues,
    private val pagerListState: ImagePagerData,
) : @Composable (RowScope, Boolean) -> Unit {
    @Composable
    override fun invoke(scope: RowScope, listExpanded: Boolean) {
        // Only the presence of an ImagePager item matters; the item itself is discarded, and the
        // images come from pagerListState. A list without one returns before any layout is
        // emitted.
        items.filterIsInstance<PdpGiftCardItem.ImagePager>()
            .firstOrNull() ?: return
        if (!listExpanded) {
            Box(
                modifier = with(scope) { Modifier.weight(1f) },
            ) {
                // The content lambda is remembered per pagerListState, so a new
                // PdpImageListContent is created only when that data object changes.
                LazyColumn(
                    modifier = Modifier.testTag("PDP_IMAGE_LIST"),
                    contentPadding = contentPadding,
                    content = remember(pagerListState) { PdpImageListContent(pagerListState) },
                )
            }
        } else {
            Column(
                modifier = Modifier.padding(contentPadding),
            ) {
                // weight(1f) in the ColumnScope gives the pager the column's spare height.
                // aspectRatio(0.75f) then sets width to 0.75 of height, so 400dp of height gives
                // 300dp of width when that fits.
                val pagerModifier = Modifier.testTag("PDP_IMAGE_LIST").weight(1f).aspectRatio(0.75f)
                // remember without keys keeps one handler instance of each kind for the
                // composable's lifetime, so ImagePagerPane gets the same callbacks across
                // recompositions.
                val onSelect = remember { OnImagePageSelected() }
                val onDismiss = remember { OnImagePagerDismissed() }
                ImagePagerPane(
                    modifier = pagerModifier,
                    pagerListState = pagerListState,
                    contentPadding = contentPadding,
                    onSelect = onSelect,
                    onDismiss = onDismiss,
                )
            }
        }
    }
}
