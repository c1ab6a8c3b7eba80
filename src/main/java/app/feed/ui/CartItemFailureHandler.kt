/*
 * A cart result callback that logs a failed add-to-cart for one item at its index, then passes the
 * result on to the wrapped callback.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class CartItemFailureHandler(
    private val feed: PeltedorPresenter,
    private val item: STRCartItem,
    private val index: Int,
    private val layerItem: StoryLayerItem,
    private val callback: (STRCartEventResult) -> Unit
) : Function1<STRCartEventResult, Unit> {
    override fun invoke(result: STRCartEventResult) {
        feed.analytics.logCartEvent(
            event = AnalyticsEvent.ProductCartAddFailed,
            item = item,
            index = index,
            group = feed.peltedorGroupItem,
            storyItem = PeltedorPresenter.currentStoryItem(feed),
            layerItem = layerItem,
            cart = feed.cart
        )
        // This runs after the analytics log, so the failure is recorded before the caller's
        // callback sees the result, which is passed on unchanged.
        callback(result)
    }
}
