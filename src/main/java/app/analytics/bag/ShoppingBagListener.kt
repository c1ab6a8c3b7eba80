/*
 * Declares the callbacks that a shopping bag screen reports for analytics. Most take a
 * SaveForLaterActions item: edits, deletion, selection, saving and variant changes. Others cover
 * the whole bag: clearing, updates, appearance and a timer.
 */
package app.analytics.bag

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Listener for shopping bag interactions that are tracked for analytics.
 */
interface ShoppingBagListener {
    fun onItemQuantityChanged(itemState: SaveForLaterActions.EditItem, quantity: Int)

    fun onItemDetailChanged(itemState: SaveForLaterActions.EditItem, detail: String)

    fun onItemDeleted(item: SaveForLaterActions.EditItem)

    fun onBagCleared()

    fun onItemSelectionChanged(item: SaveForLaterActions.EditItem, selected: Boolean)

    fun onItemSaved(itemState: SaveForLaterActions.Item)

    /**
     * Old is the item before the change, and new may be null.
     */
    fun onItemVariantChanged(old: SaveForLaterActions, index: Int, new: String?, isSimilarItemClick: Boolean)

    /** Sends the bag-appear analytics event. */
    fun sendBagAppearAnalytics()

    /**
     * Returns a nullable String, so an implementation may give no title; it also gets every item
     * and a visibility flag.
     */
    fun formatItemTitle(item: SaveForLaterActions, allItems: List<SaveForLaterActions>, isVisible: Boolean): String?

    fun onBagUpdated(itemStates: List<SaveForLaterActions>, value: Double, saleAccess: Boolean)

    /** Stops the timer. */
    fun stopTimer()
}
