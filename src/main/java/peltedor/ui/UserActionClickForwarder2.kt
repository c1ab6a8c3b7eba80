/*
 * Passes each user action click, unchanged, to the layer's onUserActionClicked callback, in the
 * same way as UserActionClickDispatcher; when no callback is set nothing happens.
 */
package peltedor.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

class UserActionClickForwarder2(
    private val layer: StoryLayerController,
) : (StoryLayerItem, String?, List<STRProductItem>?) -> Unit {
    override fun invoke(
        layerItem: StoryLayerItem,
        interactedOptionId: String?,
        productData: List<STRProductItem>?,
    ) {
        layer.onUserActionClicked?.invoke(
            layerItem,
            interactedOptionId,
            productData,
        )
    }
}
