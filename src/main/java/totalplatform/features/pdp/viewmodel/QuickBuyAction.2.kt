/*
 * Adds an item to the bag in one quick-buy step, using the first size of the first size selector.
 * Quick-buy analytics and the Sofa submit launch are passed as callbacks. A recommendation-item
 * event is emitted once addToBag returns.
 */
package totalplatform.features.pdp.viewmodel

import components.PdpComponent
import pricing.local.StyleConfiguration

suspend fun QuickBuyAction(
    productSummary: PdpComponent.ProductSummary?,
    list: List<PdpComponent>,
    model: PdpViewModel,
    itemNumber: String,
    selectedStyleConfig: StyleConfiguration,
) {
    // A missing summary or title becomes an empty string.
    val title = productSummary?.title.orEmpty()
    val stateSize =
        list
            .filterIsInstance<PdpComponent.SizeSelector>()
            .firstOrNull()
            ?.sizeList
            ?.firstOrNull()
    // With no size selector, or with an empty size list, "01" is passed instead of a size itemId.
    val quantity = stateSize?.itemId ?: "01"
    model.quickBuyDelegate.addToBag(
        itemNumber,
        quantity,
        title,
        onTrackQuickBuyAnalytics = {
            model.quickBuyAnalyticsDelegate.trackQuickBuyAnalytics(itemNumber, selectedStyleConfig, stateSize)
        },
        onLaunchSofaSubmit = {
            model.launchSofaSubmit(itemNumber)
        },
    )
    model.recommendationItemActionDelegate.emitEvent()
}
