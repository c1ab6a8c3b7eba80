/*
 * Describes one scheduled event: codes and type, separate event, registration and preview date
 * ranges with their keys, its slots, a configuration, and an optional branding name.
 */
package app.config3

data class ScheduledEvent(
    val eventID: Int,
    val eventCode: String,
    val eventTypeCode: EventType,
    val dateRange: app.config3.DateRange,
    val registrationDateRange: app.config3.DateRange,
    val eventKey: String,
    val previewDateRange: app.config3.DateRange,
    val previewKey: String,
    val invitationOnly: Boolean,
    val mediaCode: String,
    val slots: List<app.config3.Slot>,
    val configuration: Configuration,
    val brandingName: String?,
    val searchConnection: String
)
