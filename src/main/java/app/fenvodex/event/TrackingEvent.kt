package app.fenvodex.event

/** An event for the realtime ingress service, sent under its name. */
interface TrackingEvent {
    val eventName: String
}
