/*
 * Forwards a layer item, an optional string and an optional product list, all unchanged, to the
 * owner's onUserActionClicked callback. It does nothing if that callback is unset.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class ProductClickForwarder(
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
