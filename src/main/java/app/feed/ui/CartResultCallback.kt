/*
 * Wraps a callback that receives the updated cart, tracking ProductCartAdded first when it was
 * built for ProductUpdated with a non-null item. Unlike the failure wrapper, it hands the tracker
 * the cart just received rather than the presenter's cart.
 */
package app.feed.ui

import com.fentavio.peltedor.data.managers.product.STRCart
import com.fentavio.peltedor.data.managers.product.STRCartItem
import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

internal class CartResultCallback(
    private val eventType: AnalyticsEvent,
    private val item: STRCartItem?,
    private val callback: ((STRCart?) -> Unit),
    private val manager: PeltedorPresenter,
    private val position: Int,
    private val groupItem: StoryLayerItem
) : ((STRCart?) -> Unit) {
    override fun invoke( p1: STRCart?) {
        if (eventType == AnalyticsEvent.ProductUpdated) {
            item?.let {
                manager.analyticsTracker.track(
                    AnalyticsEvent.ProductCartAdded,
                    it, position, manager.peltedorGroupItem,
                    manager.currentStoryItem(),
                    groupItem,
                    p1
                )
            }
        }

        // The cart, null included, is forwarded in every case, after tracking.
        callback.invoke(p1)
    }
}
