/*
 * Adds one lazy-list row per entry of a single ImageComponent's images, each drawn by LayerContent
 * with the shared component and hotspot callback. As a Function1 over LazyListScope, it can serve
 * as list content. No images means no rows.
 */
package pdp.sofa.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import totalplatform.features.pdp.viewmodel.PdpComponent.ImageComponent

internal class SofaGroupLazyList(
    private val item: ImageComponent,
    private val onHotspotClick: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val list = item.images
        scope.items(list) { image ->
            LayerContent(
                image = image,
                item = item,
                onHotspotClick = onHotspotClick,
            )
        }
    }
}
