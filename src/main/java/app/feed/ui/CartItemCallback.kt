/*
 * Wraps a cart result callback so that a ProductCartAddFailed analytics event is tracked first,
 * but only when the wrapper was built for ProductUpdated and holds an item. The event pairs the
 * item and position with the presenter's group, its current story, the given layer item and the
 * presenter's own cart.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRCartItem
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

internal class CartItemCallback(
    private val eventType: AnalyticsEvent,
    private val item: STRCartItem?,
    private val callback: ((STRCartEventResult) -> Unit),
    private val manager: PeltedorPresenter,
    private val position: Int,
    private val groupItem: StoryLayerItem
) : ((STRCartEventResult) -> Unit) {
    override fun invoke(result: STRCartEventResult) {
        if (eventType == AnalyticsEvent.ProductUpdated) {
            item?.let {
                manager.analyticsTracker.track(
                    AnalyticsEvent.ProductCartAddFailed,
                    it, position, manager.peltedorGroupItem,
                    manager.currentStoryItem(),
                    groupItem, manager.cart
                )
            }
        }

        // The result is forwarded in every case, after any tracking.
        callback.invoke(result)
    }
}
