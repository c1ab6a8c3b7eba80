/*
 * Wraps a cart-success callback so that product update events also record a ProductCartAdded
 * analytics event before the caller gets the cart. The group and current story are read from the
 * owning presenter at the moment of the call. The cart item, component index and layer are fixed
 * when the wrapper is built.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

internal class CartAddedResultLambda(
    private val analyticsEvent: AnalyticsEvent,
    private val cartItem: STRCartItem?,
    private val onResult: (STRCart) -> Unit,
    private val owner: PeltedorPresenter,
    private val index: Int,
    private val story: StoryLayerItem,
) : Function1<STRCart, Unit> {
    /**
     * Function to track custom event implementation if operation completes successfully. If the
     * event completes with success track the [AnalyticsEvent.ProductUpdated] event as
     * [AnalyticsEvent.ProductCartAdded] event.
     */
    override fun invoke(cart: STRCart) {
        // Other event kinds skip tracking and only forward the cart.
        if (analyticsEvent == AnalyticsEvent.ProductUpdated) {
            // A null cart item suppresses tracking, but onResult still runs.
            cartItem?.let {
                // Tracks the cart passed into this call, not the presenter's stored cart.
                owner.analyticsTracker.trackCartEvent(
                    analyticsEvent = AnalyticsEvent.ProductCartAdded,
                    cartItem = it,
                    storyComponentIndex = index,
                    peltedorGroupItem = owner.peltedorGroupItem,
                    storyItem = owner.currentStoryItem,
                    storyLayerItem = story,
                    cart = cart,
                )
            }
        }
        onResult(cart)
    }
}
