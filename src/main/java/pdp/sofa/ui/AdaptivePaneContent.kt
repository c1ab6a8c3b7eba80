/*
 * Draws the first image component of a product detail item list in one pane of a row. When
 * animatedModifier is false it draws a plain image list. When it is true it does a full component
 * render that also gets the first add-to-bag button component and the bag, swatch and quick-buy
 * callbacks. Padding, callbacks and animatedContentScope are fixed at construction. If the list
 * holds no ImageComponent, nothing is drawn.
 */
package pdp.sofa.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import totalplatform.features.pdp.viewmodel.PdpComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.AddToBagButtonComponent
import totalplatform.features.pdp.viewmodel.PdpComponent.ImageComponent

internal class AdaptivePaneContent(
    private val items: List<PdpComponent>,
    private val padding: PaddingValues,
    private val onViewport: (Int) -> Unit,
    private val onAddToBag: () -> Unit,
    private val onOrderFreeSwatches: () -> Unit,
    private val onShowQuickBuySheet: (Boolean) -> Unit,
    private val animatedContentScope: Int,
) {
    @Composable
    operator fun invoke(scope: RowScope, animatedModifier: Boolean) {
        // Only the first ImageComponent is used, and any later ones are ignored.
        val image = items.filterIsInstance<ImageComponent>().firstOrNull()
        if (image != null) {
            // On this path the bag, swatch and quick-buy callbacks are not passed on, and only the
            // viewport callback reaches the image list.
            if (!animatedModifier) {
                SofaComposables.renderImageList(
                    image = image,
                    padding = padding,
                    onViewport = onViewport,
                )
            } else {
                // This is null when the list has no AddToBagButtonComponent, and it is passed on
                // unchanged in that case.
                val button =
                    items.filterIsInstance<AddToBagButtonComponent>().firstOrNull()
                
                SofaComposables.renderSofaComponent(
                    component = image,
                    padding = padding,
                    onAddToBag = onAddToBag,
                    onOrderFreeSwatches = onOrderFreeSwatches,
                    onShowQuickBuySheet = onShowQuickBuySheet,
                    onViewport = onViewport,
                    animatedContentScope = animatedContentScope,
                    button = button,
                )
            }
        }
    }
}
