/*
 * Single-argument callback for a cart: it reports the addition with the captured cart item, click
 * count and layer item plus the presenter's group, story and cart, then forwards the same cart
 * unchanged.
 */
package app.feed.ui

import analytics.AnalyticsEvent
import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import kotlin.jvm.internal.Lambda
import peltedor.data.StoryLayerItem

// Tracks the ProductCartAdded event, then hands the cart on to the wrapped callback.
internal class CartAddedHandler(private val presenter: PeltedorPresenter, private val jsonCart: STRCartItem, private val clickCount: Int, private val jsonProductItem: StoryLayerItem, private val onProductsRequested: Function1<STRCart, Unit>) : Lambda<Unit>(1), Function1<STRCart, Unit> {
    override fun invoke(p1: STRCart) {
        // The presenter's fields are read when the callback is invoked, not when it is built.
        presenter.analyticsTracker.track(AnalyticsEvent.ProductCartAdded, jsonCart, clickCount, presenter.peltedorGroupItem, presenter.storyItem, jsonProductItem, presenter.cart)
        onProductsRequested.invoke(p1)
    }
}
