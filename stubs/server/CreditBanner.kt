// Stand-in for the recommendation engine's decide call as the bag's credit banner makes it (part of
// stubs/server/, see StandInServer): a decision with the shopping bag's page view and its cart gets
// the data's credit banner image once the cart's value reaches the banner's spend, none below; a
// decision alone gets the visitor's engine id. Other decide calls are left to other areas.
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class CreditBanner(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        if (call.method != "POST" || !call.path.endsWith("/decide/shop")) return null
        val events = runCatching { Json.parseToJsonElement(call.body).jsonObject.objects("events") }.getOrNull() ?: return null
        val types = events.mapNotNull { it.string("eventType")?.substringAfterLast(':') }
        val bagView = events.any { it.string("pageType") == "shoppingBag" }
        if (types != listOf("DecisionRequest") && !(bagView && "Cart" in types)) return null
        val banner = server.data["bag"]?.jsonObject?.get("creditBanner")?.jsonObject
        val cart = events.filter { it.string("eventType")?.endsWith(":Cart") == true }.flatMap { it.objects("cartLines") }
        val value = cart.sumOf { (it.string("value")?.toDoubleOrNull() ?: 0.0) * (it.int("quantity") ?: 1) }
        val shown = banner != null && bagView && value >= (banner.number("spend") ?: 0.0)
        return Answer.json(buildJsonObject {
            putJsonObject("meta") { put("code", 200); put("rendavoId", "stand-in-visitor") }
            putJsonObject("data") {
                putJsonArray("responses") {
                    add(buildJsonObject {
                        put("requestId", "bag")
                        put("actions", JsonArray(if (shown) listOf(buildJsonObject {
                            put("component", "credit")
                            putJsonObject("json") { put("imageURL", server.local(banner!!.string("image").orEmpty())) }
                        }) else emptyList()))
                    })
                }
            }
        })
    }
}
