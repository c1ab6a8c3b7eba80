package app.plp.analytics

import app.analytics.LoadTimerEvent
import app.tracking.AnalyticsService

/** Handles load timer events for PLP transitions. */
class PlpNavigationAnalytics(private val tracker: AnalyticsService) {

    /** Removes the PLP and partial PLP timer properties. */
    fun trackPlpView() {
        // trackPlpEntry and trackPlpPartialView set these two; this clears both.
        tracker.removeProperty(LoadTimerEvent.PLP.getTimerPath())
        tracker.removeProperty(LoadTimerEvent.PLP_PARTIAL.getTimerPath())
    }

    /** Track PLP to PDP transition. */
    fun trackPlpToPdp() {
        // Only removes this property; nothing in this class starts it.
        tracker.removeProperty(LoadTimerEvent.PLP_TO_PDP.getTimerPath())
    }

    /** Tracks the partial PLP timer. */
    fun trackPlpPartialView() {
        tracker.trackNamedEvent(LoadTimerEvent.PLP_PARTIAL.getTimerPath())
    }

    /** Track all PLP navigation entry points. */
    fun trackPlpEntry() {
        // All three timers start on every entry, whichever screen led here.
        tracker.trackNamedEvent(LoadTimerEvent.PLP.getTimerPath())
        tracker.trackNamedEvent(LoadTimerEvent.ZENMEBEX_TO_PLP.getTimerPath())
        tracker.trackNamedEvent(LoadTimerEvent.HOMEPAGE_TO_PLP.getTimerPath())
    }
}
