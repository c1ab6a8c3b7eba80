/*
 * Sends one "shoppingbag" analytics event per bag item action through the given AnalyticsService.
 * Each event carries the item title, a formatted SKU and an "item_save_for_later" value that names
 * the action. All three overrides build the same two-entry map, add that value, and differ only in
 * the value and the subtype they accept.
 */
package app.analytics.bag

import app.tracking.AnalyticsService
import formatting.formatSku
import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Dispatches item-level analytics events (remove, move-to-bag, save-for-later) via
 * [AnalyticsService].
 */
class ShoppingBagAnalyticsTracker(
    val tracker: AnalyticsService
) : ItemEventTracker {

    /**
     * Takes any SaveForLaterActions and reads its item. The other two read the item
     * property of their subtype.
     */
    override fun trackRemoveFromBag(itemState: SaveForLaterActions) {
        // A null itemNumber becomes an empty string before formatSku, so the item_SKU key is still
        // sent when the item has no number.
        tracker.trackEvent(
            "shoppingbag",
            mapOf(
                "item_name" to itemState.item.title,
                "item_SKU" to formatSku(itemState.item.itemNumber.orEmpty())
            ) + mapOf("item_save_for_later" to "remove")
        )
    }

    override fun trackMoveToBag(itemState: SaveForLaterActions.SavedItem) {
        tracker.trackEvent(
            "shoppingbag",
            mapOf(
                "item_name" to itemState.item.title,
                "item_SKU" to formatSku(itemState.item.itemNumber.orEmpty())
            ) + mapOf("item_save_for_later" to "move to bag")
        )
    }

    /**
     * The keys match the other two events, so reports can tell these actions apart by
     * item_save_for_later alone.
     */
    override fun trackSaveForLater(itemState: SaveForLaterActions.Item) {
        tracker.trackEvent(
            "shoppingbag",
            mapOf(
                "item_name" to itemState.item.title,
                "item_SKU" to formatSku(itemState.item.itemNumber.orEmpty())
            ) + mapOf("item_save_for_later" to "save for later")
        )
    }
}
