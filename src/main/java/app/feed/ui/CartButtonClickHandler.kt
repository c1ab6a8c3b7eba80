/*
 * A click callback that opens the cart sheet for its layer item when the config enables carts,
 * then reports the click to analytics.
 */
package app.feed.ui

import peltedor.analytics.AnalyticsEvent
import peltedor.data.StoryLayerItem

class CartButtonClickHandler(
    private val feed: PeltedorPresenter,
    private val layerItem: StoryLayerItem
) : Function0<Unit> {
    override fun invoke() {
        if (feed.config.product.isCartEnabled) {
            feed.showCartSheet(layerItem)
        }

        // The click is tracked even when carts are disabled and no sheet opened.
        feed.analytics.track(
            event = AnalyticsEvent.CartButtonClicked,
            group = feed.peltedorGroupItem,
            storyItem = PeltedorPresenter.currentStoryItem(feed),
            layerItem = layerItem,
            cart = feed.cart
        )
    }
}
