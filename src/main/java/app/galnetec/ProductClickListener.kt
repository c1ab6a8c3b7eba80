/*
 * Listens for a product click and hands its layer item, optional string and optional product list
 * straight to the owner's onUserActionClicked. A null callback means no effect.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class ProductClickListener(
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
