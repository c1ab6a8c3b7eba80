// Stand-in for the countdown timer service of the product pages (part of stubs/server/, see
// StandInServer): whether timers run (while a product of the data has a countdown deal), and an
// item's timer, which ends at its product's daily `countdown.endsAt` time (UTC) next to come.
// An item without a deal has no timer (404).
package server

import java.time.LocalTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class Countdowns(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        if (path.firstOrNull() != "countdowntimer") return null
        return when {
            path == listOf("countdowntimer", "getcdtinformation") -> Answer.json(buildJsonObject {
                putJsonObject("Data") { put("IsRunning", server.data.list("products").any { "countdown" in it }) }
            })
            path.size == 3 && path[1] == "getcdt" -> timer(path[2])
            else -> null
        }
    }

    private fun timer(item: String): Answer {
        val deal = server.data.colourway(item)?.first?.get("countdown") as? JsonObject ?: return Answer.notFound("no countdown for $item")
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        val today = now.with(LocalTime.parse(deal.string("endsAt")))
        val end = if (today.isAfter(now)) today else today.plusDays(1)
        return Answer.json(buildJsonObject {
            put("EndInUtc", end.toInstant().toString())
            put("ShowBanner", "true")
        })
    }
}
