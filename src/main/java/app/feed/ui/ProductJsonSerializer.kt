/*
 * Appends one element to a JSON array builder, serialized from only the first product in the list
 * with the configured language and country.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import n10.b0_2
import kotlinx.serialization.json.JsonArrayBuilder

class ProductJsonSerializer(
    private val list: List<STRProductItem>?,
    private val presenter: PeltedorPresenter
) : Function1<JsonArrayBuilder, Unit> {
    override fun invoke(scope: JsonArrayBuilder) {
        val jsonArray = b0_2().apply {
            // A null or empty list serializes nothing, but the untouched builder's result is still
            // appended.
            list
                ?.firstOrNull()
                ?.serialize(this, presenter.config.language, presenter.config.country)
        }
        scope.add(jsonArray.a())
    }
}
