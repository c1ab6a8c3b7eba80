/*
 * Adds one lazy-list row per PdpComponent, and each row is drawn by SofaContentList with the same
 * constructor values. Because the class is a Function1 over LazyListScope, an instance can be
 * passed wherever lazy list content is expected. No key selector is given, so rows are identified
 * by position, and reordering items rebinds rows by index.
 */
package pdp.sofa.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import locale.LocaleDataProvider
import totalplatform.features.pdp.viewmodel.PdpComponent

internal class SofaItemsLazyList(
    private val items: List<PdpComponent>,
    private val animatedContentScope: Int,
    private val padding: PaddingValues,
    private val hotspotClick: (Int) -> Unit,
    private val onViewport: (Int) -> Unit,
    private val handle: LocaleDataProvider,
    private val swatchClick: (Int) -> Unit,
    private val onAddToBag: () -> Unit,
    private val animatedModifier: Boolean,
    private val onOrderFreeSwatches: () -> Unit,
    private val onShowQuickBuySheet: () -> Unit,
    private val viewport: @Composable () -> Unit,
    private val other: @Composable (scope: RowScope, expanded: Int) -> Unit,
    private val onDismiss: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Every row gets the same animatedContentScope value as index. hotspotClick goes in as the
        // parameter other, and the RowScope composable goes in as other2. Only item differs
        // between rows.
        scope.items(items) { item ->
            SofaContentList(
                item = item,
                index = animatedContentScope,
                padding = padding,
                other = hotspotClick,
                onViewport = onViewport,
                handle = handle,
                swatchClick = swatchClick,
                onAddToBag = onAddToBag,
                animatedModifier = animatedModifier,
                onOrderFreeSwatches = onOrderFreeSwatches,
                onShowQuickBuySheet = onShowQuickBuySheet,
                viewport = viewport,
                other2 = other,
                onDismiss = onDismiss,
            )
        }

    }
}
