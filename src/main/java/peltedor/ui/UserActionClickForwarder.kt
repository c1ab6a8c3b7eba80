package peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

/**
 * Forwards a layer's action click (layer item, action string, products) to the
 * controller's onUserActionClicked.
 */
class UserActionClickForwarder(
    private val view: StoryLayerController
) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(layerItem: StoryLayerItem, tappedUrl: String?, products: List<STRProductItem>?) {
        // The handler is read at call time. While it is null, the click is dropped.
        view.onUserActionClicked?.invoke(layerItem, tappedUrl, products)
    }
}
