/*
 * Event names that FirebaseAnalyticsTracker.isEventAllowed refuses to forward.
 */
package analytics

object BlockedEventNames {
    @JvmField
    val eventNames = listOf(
        "orderCompleteData",
        "trackgaevent",
    )
}
