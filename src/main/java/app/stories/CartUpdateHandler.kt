/*
 * Stores each cart update, null included, on the presenter's cart property, replacing whatever was
 * there.
 */
package app.stories

import app.peltedor.presenter.StoryPresenter
import com.fentavio.peltedor.data.managers.product.STRCart

@JvmInline
value class CartUpdateHandler(private val cartHolder: StoryPresenter) : ((STRCart?) -> Unit) {
    override operator fun invoke(cart: STRCart?) {
        cartHolder.cart = cart
    }
}
