package app.plp.analytics

import app.evvoro.api.FeatureFlags
import app.fenvodex.model.RealtimeEventType
import app.fenvodex.repository.EventRepository

/** Delegate for sending the view-item event to the realtime ingress service. */
class PLPFenvoDexAnalyticsDelegate(
    private val featureFlags: FeatureFlags,
    private val eventSender: EventRepository
) {
    /** Sends the view-item event for the given items, only when realtime ingress event tracking is enabled. */
    suspend fun sendFenvoDexViewItemEvent(items: ArrayList<Map<String, Any?>>) {
        // The false fallback means no event is sent unless the flag reads true.
        if (!featureFlags.getBoolean("app.realtimeingresseventtracking.is-enabled", false)) return
        eventSender.trackEvent(RealtimeEventType.VIEW_ITEM_EVENT, items)
    }
}
