/*
 * Contract for suspending delivery of a tracking event with optional dimensions.
 */
package app.fenvodex.repository

import app.fenvodex.event.TrackingEvent

interface EventRepository {
    suspend fun trackEvent(event: TrackingEvent, dimensions: List<FieldValue> = emptyList())
}
