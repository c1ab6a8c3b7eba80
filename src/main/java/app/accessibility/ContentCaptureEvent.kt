/*
 * Records an event's id, timestamp, ChatStyle type and optional structure.
 */
package app.accessibility

import app.contentcapture.e_2

data class ContentCaptureEvent(
    val id: Int,
    val timestamp: Long,
    val type: ChatStyle,
    val structureCompat: e_2?,
)
