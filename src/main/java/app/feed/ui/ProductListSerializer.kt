package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

// Adds a single STRProductItem, serialized with the configured language and country, to
// the JSON array.
internal class ProductListSerializer(private val jsonProductItem: STRProductItem?, private val presenter: PeltedorPresenter) : Lambda<Unit>(1), Function1<JsonArrayBuilder, Unit> {
    override fun invoke(p1: JsonArrayBuilder) {
        // Each call adds exactly one element, which is empty when jsonProductItem is null.
        p1.add(buildJsonObject {
            jsonProductItem?.serialize(this, presenter.config.language, presenter.config.country)
        })
    }
}
