package app.analytics.bag

import totalplatform.features.shoppingbag.viewmodel.SaveForLaterActions

/**
 * Listener for shopping bag interactions that are tracked for analytics.
 */
interface ShoppingBagListener {
    fun onItemQuantityChanged(itemState: SaveForLaterActions.UiState, quantity: Int)

    fun onItemDetailChanged(itemState: SaveForLaterActions.UiState, detail: String)

    fun onItemDeleted(item: SaveForLaterActions.UiState)

    fun onBagCleared()

    fun onItemSelectionChanged(item: SaveForLaterActions.UiState, selected: Boolean)

    /**
     * Takes a CartEvent, the same type as ItemEventTracker.trackSaveForLater.
     */
    fun onItemSaved(itemState: SaveForLaterActions.CartEvent)

    /**
     * Unlike the other item callbacks, this takes a SaveForLaterActions rather than its UiState.
     */
    fun onItemVariantChanged(item: SaveForLaterActions, quantity: Int, variantText: String, addLabel: Boolean)

    /** Sends the bag-appear analytics event. */
    fun sendBagAppearAnalytics()

    fun formatItemTitle(item: SaveForLaterActions, allItems: List<SaveForLaterActions>, isVisible: Boolean): String

    fun applyPageModel(itemStates: List<SaveForLaterActions>, totalCost: Double, screenTitle: Boolean)

    /** Stops the timer. */
    fun stopTimer()
}
