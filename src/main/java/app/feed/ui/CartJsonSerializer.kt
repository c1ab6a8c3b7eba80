package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonArrayBuilder
import kotlinx.serialization.json.buildJsonObject

// Adds the cart item's product, serialized with its quantity, to the JSON array; adds an
// empty object when there is no cart item or product.
internal class CartJsonSerializer(private val jsonCart: STRCartItem?, private val presenter: PeltedorPresenter) : Lambda<Unit>(1), Function1<JsonArrayBuilder, Unit> {
    override fun invoke(p1: JsonArrayBuilder) {
        p1.add(buildJsonObject {
            jsonCart?.let { cart ->
                cart.item?.serialize(this, presenter.config.language, presenter.config.country, cart.quantity)
            }
        })
    }
}
