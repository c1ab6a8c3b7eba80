/*
 * Wraps a cart-failure callback so that product update events also record a ProductCartAddFailed
 * analytics event before the caller receives the event result. The group, current story and cart
 * are read from the owning presenter when the callback runs. The item, index and layer are fixed
 * at construction.
 */
package app.peltedor.presenter

import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

internal class CartItemAddResultLambda(
    private val analyticsEvent: AnalyticsEvent,
    private val cartItem: STRCartItem?,
    private val onResult: (STRCartEventResult) -> Unit,
    private val owner: PeltedorPresenter,
    private val index: Int,
    private val story: StoryLayerItem,
) : Function1<STRCartEventResult, Unit> {
    /**
     * Function for the custom event implementation. If the event completes with result track the
     * [AnalyticsEvent.ProductUpdated] event as [AnalyticsEvent.ProductCartAddFailed] event.
     */
    override fun invoke(cart: STRCartEventResult) {
        if (analyticsEvent == AnalyticsEvent.ProductUpdated) {
            cartItem?.let {
                // The tracked cart is the presenter's stored cart, because the STRCartEventResult
                // argument is not an STRCart and goes only to onResult.
                owner.analyticsTracker.trackCartEvent(
                    analyticsEvent = AnalyticsEvent.ProductCartAddFailed,
                    cartItem = it,
                    storyComponentIndex = index,
                    peltedorGroupItem = owner.peltedorGroupItem,
                    storyItem = owner.currentStoryItem,
                    storyLayerItem = story,
                    cart = owner.cart,
                )
            }
        }
        // Runs whether or not tracking happened, so the caller sees the result in every case.
        onResult(cart)
    }
}
