package app.analytics.bag

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Tracks per-item events that occur in the shopping bag (remove, move to bag,
 * and save-for-later). Implemented by [ShoppingBagAnalyticsTracker] via AnalyticsService.
 */
interface ItemEventTracker {
    /** Fires the save-for-later "remove" analytics event. */
    fun trackRemoveFromBag(itemState: SaveForLaterActions)

    /** Fires the save-for-later "move to bag" analytics event. */
    fun trackMoveToBag(itemState: SaveForLaterActions.SavedItem)

    /** Fires the save-for-later analytics event. */
    fun trackSaveForLater(itemState: SaveForLaterActions.Item)
}
