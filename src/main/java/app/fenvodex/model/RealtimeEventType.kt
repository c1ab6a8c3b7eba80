package app.fenvodex.model

import app.fenvodex.event.TrackingEvent

/** The realtime ingress events that the app sends. */
enum class RealtimeEventType(override val eventName: String) : TrackingEvent {
    VIEW_ITEM_EVENT("view_item"),
}
