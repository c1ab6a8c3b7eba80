/*
 * Serializes one product with its position index and the presenter's configured language and
 * country into a new b0_2. It then appends builder.a() to the JSON array being built.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import n10.b0_2
import kotlinx.serialization.json.JsonArrayBuilder

internal class IndexedProductSerializer(
    private val product: STRProductItem,
    private val player: PeltedorPresenter,
    private val index: Int
) : (JsonArrayBuilder) -> kotlin.Unit {

    override fun invoke(p1: JsonArrayBuilder): kotlin.Unit {
        val builder = b0_2()
        product.serialize(
            builder,
            player.config.language,
            player.config.country,
            index
        )
        p1.add(builder.a())
    }
}
