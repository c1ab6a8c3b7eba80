package app.quickbuy.tracking

/** The quick-buy sheet's analytics. */
interface QuickBuyTracker {
    fun trackOpen(itemNumber: String, jalviVoData: String)
}
