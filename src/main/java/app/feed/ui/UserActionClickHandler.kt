package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.data.StoryLayerItem

/**
 * The null check comes first, so the ordinal branches can read ctaType safely; those branches call
 * the presenter without checking its state.
 */
class UserActionClickHandler(
    private val feed: PeltedorPresenter
) : Function3<StoryLayerItem, String?, List<STRProductItem>?, Unit> {
    override fun invoke(layerItem: StoryLayerItem, actionUrl: String?, products: List<STRProductItem>?) {
        val ctaType = layerItem.productLayer?.ctaType
        // Ordinal 1 shows the products; a missing type or ordinal 0 runs the default action, any other type does nothing.
        when {
            ctaType == null -> PeltedorPresenter.handleAction(feed, layerItem, actionUrl, products)
            ctaType.ordinal == 1 -> feed.showProducts(layerItem, products)
            ctaType.ordinal == 0 -> PeltedorPresenter.handleAction(feed, layerItem, actionUrl, products)
        }
    }
}
