/*
 * Finds the first VerticalFeedLayer among a map's layer views and refreshes it with the held
 * product; if there is none, nothing happens.
 */
package peltedor.ui

import app.peltedor.products.VerticalFeedLayer
import com.fentavio.peltedor.data.managers.product.STRProductItem

internal class ProductItemForwarder(
    private val item: STRProductItem,
) : (Map<*, LayerView>) -> Unit {

    override fun invoke(map: Map<*, LayerView>) {
        val layer = map.values.firstOrNull { it is VerticalFeedLayer } as? VerticalFeedLayer
        layer?.refreshProduct(item)
    }
}
