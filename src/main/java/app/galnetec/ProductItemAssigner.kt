/*
 * Scans the map's values and refreshes the first VerticalFeedLayer found, in the map's iteration
 * order, with the held item, then stops; when there is none, nothing happens.
 */
package app.galnetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import app.peltedor.products.VerticalFeedLayer
import layerviews.BaseLayerView

internal class ProductItemAssigner(private val item: STRProductItem) : Function1<Map<String, BaseLayerView>, Unit> {
    override fun invoke(it: Map<String, BaseLayerView>) {
        for (v in it.values) {
            if (v is VerticalFeedLayer) {
                v.refreshProduct(item)
                return
            }
        }
    }

}
