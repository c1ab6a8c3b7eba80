/*
 * Relays a user action on a layer, with its optional action string and products, to the host's
 * onUserActionClicked handler. When no handler is set, the call does nothing.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class UserActionForwarder(private val peltedorView: PeltedorLayerView) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(
        layerItem: StoryLayerItem,
        action: String?,
        products: List<STRProductItem>?,
    ) {
        peltedorView.onUserActionClicked?.invoke(layerItem, action, products)
    }
}
