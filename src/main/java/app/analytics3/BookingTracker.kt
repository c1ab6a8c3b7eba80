/*
 * Turns raw tracking maps into "Booking" analytics events tagged with type "vip". track only acts
 * when "event" equals "trackgaevent" in any case. It then chooses the action from "link_id" and
 * forwards the "link_name" text. trackOpen reports the open separately.
 */
package app.analytics3

import app.tracking.AnalyticsService

class BookingTracker(val analytics: AnalyticsService) : EventTracker {

    override fun track(map: Map<String, Any>) {
        val name = map["event"] as? String
        // A missing or non-string "event" makes name null, so the check yields null and nothing is
        // sent.
        if (name?.equals("trackgaevent", ignoreCase = true) == true) {
            val action = map["link_id"] as? String
            if (action != null) {
                // Any other link_id is ignored silently, as is a non-string one.
                when (action) {
                    "delivery_location" -> {
                        val value = map["link_name"] as? String
                        val value2 = value ?: ""
                        analytics.trackEvent("Booking", mapOf("action" to "amend_location", "type" to "vip", "new_location" to value2))
                    }
                    "time_slot" -> {
                        val value = map["link_name"] as? String
                        val value2 = value ?: ""
                        analytics.trackEvent("Booking", mapOf("action" to "amend_time", "type" to "vip", "old_time" to "", "new_time" to value2))
                    }
                    "confirm_booking" -> {
                        val value = map["link_name"] as? String
                        val value2 = value ?: ""
                        // link_name is read as "time|location". For example, "10:00|Store A" gives
                        // confirm_time "10:00" and confirm_location "Store A". With no bar, the
                        // location stays empty, and any text after a second bar is dropped.
                        val splitted = value2.split("|")
                        val splice = splitted.getOrNull(0) ?: ""
                        val affiliation = splitted.getOrNull(1) ?: ""
                        analytics.trackEvent(
                            "Booking",
                            mapOf("action" to "confirm_time", "type" to "vip", "confirm_time" to splice, "confirm_location" to affiliation)
                        )
                    }
                }
            }
        }
    }

    override fun trackOpen() {
        analytics.trackEvent("Booking", mapOf("action" to "open", "type" to "vip"))
    }
}
