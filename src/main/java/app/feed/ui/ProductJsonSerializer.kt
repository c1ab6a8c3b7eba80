package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRProductItem
import n10.b0_2
import n10.e_2

class ProductJsonSerializer(
    private val list: List<STRProductItem>?,
    private val presenter: PeltedorPresenter
) : Function1<e_2, Unit> {
    override fun invoke(scope: e_2) {
        val jsonArray = b0_2().apply {
            // Only the first product is serialized; a null or empty list leaves the array empty.
            list
                ?.firstOrNull()
                ?.serialize(this, presenter.config.language, presenter.config.country)
        }
        scope.a(jsonArray.a())
    }
}
