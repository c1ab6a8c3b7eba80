/*
 * Relays a click's layer item, optional string and optional product list to the owner's
 * onUserActionClicked without changes. Nothing runs if that property is null.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class ProductClickRelay(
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
