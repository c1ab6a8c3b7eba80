/*
 * Serializes one product with the presenter's configured language and country and appends the
 * result to a JSON array builder as a single element.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import n10.b0_2
import kotlinx.serialization.json.JsonArrayBuilder

class ProductItemSerializer(
    private val item: STRProductItem,
    private val feed: PeltedorPresenter
) : Function1<JsonArrayBuilder, Unit> {
    override fun invoke(scope: JsonArrayBuilder) {
        val jsonArray = b0_2().apply {
            val config = feed.config
            item.serialize(this, config.language, config.country)
        }
        scope.add(jsonArray.a())
    }
}
