/*
 * Passes a clicked user action, with its layer item, action value and products, to the
 * controller's onUserActionClicked callback. If that callback is null, nothing happens.
 */
package peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class UserActionForwarder2(
    private val owner: StoryLayerController,
) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(
        layerItem: StoryLayerItem,
        actionValue: String?,
        products: List<STRProductItem>?,
    ) {
        owner.onUserActionClicked?.invoke(layerItem, actionValue, products)
    }
}
