/*
 * Handles a tap on a product catalog for a VerticalFeedLayer. It first reports
 * ProductCatalogClicked for the layer's item, then dispatches the layer action with the first
 * product's URL and the whole list.
 */
package app.peltedor.products

import com.fentavio.peltedor.data.managers.product.STRProductItem
import peltedor.analytics.AnalyticsEvent
import peltedor.ui.LayerActionListener

class ProductClickHandler(private val owner: VerticalFeedLayer) : (List<STRProductItem>?) -> Unit {
    override fun invoke(products: List<STRProductItem>?) {
        owner.onUserReaction(
            AnalyticsEvent.ProductCatalogClicked,
            owner.peltedorLayerItem,
            null,
            null,
            null
        )

        // A null or empty list gives a null URL, and the list itself is passed on as received.
        LayerActionListener.Defaults.dispatchAction(
            owner,
            owner.peltedorLayerItem,
            products?.firstOrNull()?.url,
            products
        )
    }
}
