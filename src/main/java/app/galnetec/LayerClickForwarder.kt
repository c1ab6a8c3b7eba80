/*
 * Passes a layer item, an optional string and an optional product list unchanged to the owner's
 * onUserActionClicked callback. Nothing happens when that callback is null.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class LayerClickForwarder(
    private val owner: PeltedorLayerView,
) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(
        p0: StoryLayerItem,
        p1: String?,
        p2: List<STRProductItem>?,
    ) {
    owner.onUserActionClicked?.invoke(p0, p1, p2)
    }
}
