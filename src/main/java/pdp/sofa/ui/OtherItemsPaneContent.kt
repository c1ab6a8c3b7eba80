/*
 * Draws every item except the image components as a list that fills the height and takes weight 1
 * in the enclosing row. The image is left to a sibling pane such as AdaptivePaneContent. The only
 * work done here is filtering the items and building the row modifier. All callbacks, the list
 * state, the locale provider and the padding lambda go unchanged to
 * SofaComposables.renderSofaList, which does the rendering.
 */
package pdp.sofa.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import locale.LocaleDataProvider
import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.ImageComponent

internal class OtherItemsPaneContent(
    private val items: List<PdpComponent>,
    private val padding: PaddingValues,
    private val viewportSpec: LazyListState,
    private val onHotspotClick: (Int) -> Unit,
    private val onViewportScroll: (Int, Int) -> Unit,
    private val viewport: @Composable (scope: RowScope, expanded: Int) -> Unit,
    private val onAddToBag: (Int) -> Unit,
    private val onOrderFreeSwatches: (Int) -> Unit,
    private val onSwatchClick: (Int) -> Unit,
    private val animatedContentScope: Int,
    private val onDismiss: () -> Unit,
    private val onSheetVisibilityChanged: () -> Unit,
    private val sheetState: LocaleDataProvider,
    private val defaultPadding: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: RowScope, animatedModifier: Boolean) {
        // weight exists only on RowScope, so the modifier has to be built inside with(scope). With
        // weight 1f the list shares the row's leftover width with any other weighted siblings.
        val left =
            with(scope) { Modifier.fillMaxHeight().weight(1f) }
        
        SofaComposables.renderSofaList(
            modifier = left,
            padding = padding,
            viewportSpec = viewportSpec,
            items = items.filter { it !is ImageComponent },
            onHotspotClick = onHotspotClick,
            onViewportScroll = onViewportScroll,
            viewport = viewport,
            onAddToBag = onAddToBag,
            onOrderFreeSwatches = onOrderFreeSwatches,
            onSwatchClick = onSwatchClick,
            animatedContentScope = animatedContentScope,
            isColumnLayout = !animatedModifier,
            onDismiss = onDismiss,
            onSheetVisibilityChanged = onSheetVisibilityChanged,
            sheetState = sheetState,
            padding2 = defaultPadding,
        )
    }
}
