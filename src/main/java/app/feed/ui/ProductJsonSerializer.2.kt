/*
 * Adds one JSON object to the array on each call: the product serialized with the presenter's
 * configured language and country.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

internal class ProductJsonSerializer(private val jsonProductItem: STRProductItem?, private val presenter: PeltedorPresenter) : Lambda<Unit>(1), Function1<JsonArrayBuilder, Unit> {
    override fun invoke(p1: JsonArrayBuilder) {
        p1.add(buildJsonObject {
            // With a null product the builder stays empty, so {} is still added.
            jsonProductItem?.serialize(this, presenter.config.language, presenter.config.country)
        })
    }
}
