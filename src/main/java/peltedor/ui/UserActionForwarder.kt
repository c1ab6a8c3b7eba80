/*
 * Passes a layer action on to the controller's onUserActionClicked callback; when that callback is
 * null, the call is silently dropped.
 */
package peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

internal class UserActionForwarder(
    private val owner: StoryLayerController,
) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {

    override fun invoke(layer: StoryLayerItem, actionUrl: String?, products: List<STRProductItem>?) {
        owner.onUserActionClicked?.invoke(layer, actionUrl, products)
    }
}
