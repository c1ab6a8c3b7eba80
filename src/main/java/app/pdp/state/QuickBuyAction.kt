package app.pdp.state

sealed interface QuickBuyAction {
    data class ShowQuickBuy(
        val itemNumber: String,
        val jalviVoData: String
    ) : QuickBuyAction

    /**
     * Singleton meaning there is no quick-buy to show.
     */
    object Empty : QuickBuyAction

    /** The quick buy adds the item to the bag at once (a single option to choose). */
    object AddToBag : QuickBuyAction
}
