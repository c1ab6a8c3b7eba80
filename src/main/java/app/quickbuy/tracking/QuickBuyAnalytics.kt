package app.quickbuy.tracking

import app.tracking.AnalyticsService

/** Quick-buy analytics: the tile's quick buy chosen (with where it was chosen) and a quick buy that failed. */
class QuickBuyAnalytics(private val analyticsService: AnalyticsService) : QuickBuyTracker {
    override fun trackQuickBuySelection(itemNumber: String, source: String) {
        analyticsService.trackEvent("quick_buy", mapOf("item_number" to itemNumber, "source" to source))
    }

    override fun trackError(itemNumber: String, eventName: String) {
        analyticsService.trackEvent("quick_buy_error", mapOf("item_number" to itemNumber, "event" to eventName))
    }
}
