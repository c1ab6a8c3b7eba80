/*
 * Serializes a possibly null product with the presenter's language and country into a new b0_2,
 * then appends builder.a() to the JSON array. A null product still appends that value, with
 * nothing serialized into the builder.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import n10.b0_2
import kotlinx.serialization.json.JsonArrayBuilder

internal class ProductSerializer(
    private val product: STRProductItem?,
    private val player: PeltedorPresenter
) : (JsonArrayBuilder) -> kotlin.Unit {

    override fun invoke(p1: JsonArrayBuilder): kotlin.Unit {
        val builder = b0_2()
        product?.serialize(
            builder,
            player.config.language,
            player.config.country
        )
        p1.add(builder.a())
    }
}
