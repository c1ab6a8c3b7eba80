package app.quickbuy.tracking

/** Quick-buy analytics. */
interface QuickBuyTracker {
    fun trackQuickBuySelection(itemNumber: String, source: String)

    fun trackError(itemNumber: String, eventName: String)
}
