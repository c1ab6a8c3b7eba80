// Stand-in for the recommendations decision engine (part of stubs/server/, see StandInServer): its
// decide call answers the products viewed (or in the cart) with the other products of their
// categories, one titled list a category, from the data's products; the bag's call also carries its
// credit banner (Bag.creditBanner).
package server

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Recommendations(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        if (call.method != "POST" || !call.path.endsWith("/decide/shop")) return null
        val events = runCatching { Json.parseToJsonElement(call.body).jsonObject.objects("events") }.getOrElse { return Answer.json("{}", 400) }
        // The items viewed, else those in the cart.
        val items = events.flatMap { it.strings("products") }.ifEmpty { events.flatMap { event -> event.objects("cartLines").mapNotNull { it.string("pid") } } }
        val seen = items.mapNotNull { server.data.colourway(it)?.first }
        val actions = seen.map { it.string("department") to it.string("category") }.distinct().flatMap { (department, category) ->
            val others = server.data.list("products").filter { it.string("department") == department && it.string("category") == category && it !in seen }
            if (others.isEmpty()) return@flatMap emptyList()
            val component = "$department-$category"
            val title = server.data.list("departments").firstOrNull { it.string("id") == department }
                ?.objects("categories")?.firstOrNull { it.string("id") == category }?.string("title") ?: category
            listOf(
                buildJsonObject { put("component", component); putJsonObject("json") { putJsonArray("titles") { add(buildJsonObject { put("component", component); put("text", "More $title") }) } } },
                buildJsonObject { put("component", component); put("items", JsonArray(others.map { item(it) })) },
            )
        }
        return Answer.json(buildJsonObject {
            putJsonObject("meta") { put("code", 200); put("rendavoId", "stand-in-visitor") }
            putJsonObject("data") {
                putJsonArray("responses") {
                    add(buildJsonObject { put("requestId", events.firstNotNullOfOrNull { it.string("requestId") } ?: "decision"); put("actions", JsonArray(actions + listOfNotNull(Bag.creditBanner(server, events)))) })
                }
            }
        })
    }

    /** A product as a recommended item: its first colour's item number, image and page. */
    private fun item(product: JsonObject): JsonObject {
        val item = product.objects("colours").first().string("item")!!
        return buildJsonObject {
            put("title", product.string("title"))
            put("price", product["price"] as JsonPrimitive)
            put("imageLink", server.base + "/images/thumb/" + wireItem(item) + ".png")
            put("itemGroupId", wireItem(item))
            put("link", server.base + "/style/st" + product.string("style") + "/" + item)
        }
    }
}
