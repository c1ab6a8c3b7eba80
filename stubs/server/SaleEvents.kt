// Stand-in for the retailer's sale event service and its slot booking (part of stubs/server/, see
// StandInServer): `/event/lookup?AccountNumber=<account>` answers the data's `saleEvent` for the
// accounts it invites (no event for another), with the slot that the account has booked (the data's
// `booked`, slots booked before the run; else none until then); the website's slot page
// `/account/register/slot` lists the event's two slots as a form, and its POST (`slotId`) books one.
// The run's bookings are kept in memory.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class SaleEvents(private val server: StandInServer) : Area {
    private val event get() = server.data["saleEvent"] as? JsonObject

    /** Each account's booked slot id: the data's `booked`, then the run's bookings. */
    private val booked = java.util.concurrent.ConcurrentHashMap<String, Int>().apply {
        (event?.get("booked") as? JsonObject)?.forEach { (account, slot) -> (slot as? JsonPrimitive)?.intOrNull?.let { put(account, it) } }
    }

    override fun answer(call: Call): Answer? = when (call.path) {
        "/event/lookup" -> lookup(call.param("AccountNumber").orEmpty())
        "/account/register/slot" -> slotPage(call)
        else -> null
    }

    private fun invited(account: String) = event?.strings("accounts")?.contains(account) == true

    private fun lookup(account: String): Answer {
        val event = event?.takeIf { invited(account) } ?: return Answer.json(buildJsonObject { put("events", JsonArray(emptyList())) })
        val slots = event.objects("slots").filter { it.int("slotId") == booked[account] }
        return Answer.json(buildJsonObject {
            put("events", JsonArray(listOf(JsonObject(event - "accounts" - "booked" + ("slots" to JsonArray(slots))))))
        })
    }

    /** The slot page of the account that the form or the query names: a POST books the slot it names. */
    private fun slotPage(call: Call): Answer {
        val form = (call.query + call.body.split('&').filter { '=' in it }.map {
            java.net.URLDecoder.decode(it.substringBefore('='), "UTF-8") to listOf(java.net.URLDecoder.decode(it.substringAfter('='), "UTF-8"))
        }).mapValues { it.value.first() }
        val account = form["AccountNumber"].orEmpty()
        val slots = event?.objects("slots").orEmpty()
        if (call.method == "POST") {
            val slot = form["slotId"]?.toIntOrNull()?.takeIf { id -> slots.any { it.int("slotId") == id } }
            if (!invited(account) || slot == null) return Answer.html(Cms.html("Slot not booked", "<p>No such slot for this account.</p>"), 400)
            booked[account] = slot
        }
        val rows = slots.joinToString("") { slot ->
            val id = slot.int("slotId")
            "<li>${Cms.escape(slot.string("startDate").orEmpty())} to ${Cms.escape(slot.string("endDate").orEmpty())}" +
                (if (booked[account] == id) " (booked)" else "<form method=\"post\"><input type=\"hidden\" name=\"AccountNumber\" value=\"${Cms.escape(account)}\">" +
                    "<button name=\"slotId\" value=\"$id\">Book</button></form>") + "</li>"
        }
        return Answer.html(Cms.html("Book a slot", "<ul>$rows</ul>"))
    }
}
