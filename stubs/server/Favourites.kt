// Stand-in for the retailer's favourites service (part of stubs/server/, see StandInServer): the
// visitor's favourites list on the classic API (`tracking/v2/<channel>/<language>/customer/lists`):
// its metadata, its items, add one and remove one. The list starts with the data's `favourites`
// (colourways' item numbers) and is kept in memory for the run, changed by each add and remove; each
// item's name, colour, brand and price come from the data's products, in the channel's currency.
package server

import java.util.Currency
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class Favourites(private val server: StandInServer) : Area {
    private val listId = 1

    /** The list's items: item number (as the app sends it) and option code, in the order added. */
    private val items = (server.data["favourites"]?.jsonArray.orEmpty())
        .map { wireItem((it as JsonPrimitive).content) to "-1" }.toMutableList()

    /** When the list last changed (the metadata's DateUpdated). */
    private var updated = java.time.Instant.now().toString()

    override fun answer(call: Call): Answer? {
        val match = Regex("/tracking/v2/([^/]+)/([^/]+)/customer/lists(/.*)?").matchEntire(call.path) ?: return null
        val (channel, language, rest) = match.destructured
        val segments = rest.split('/').drop(1)
        return synchronized(items) {
            when {
                call.method == "GET" && rest.startsWith("/metadata/lists") -> Answer.json(JsonArray(listOf(metadata())))
                call.method == "GET" && segments.size <= 1 -> Answer.json(list(channel, language))
                // customer/lists/1/<list>/itemmin/<visitor>[/<item>/<option>]
                segments.getOrNull(0) == "1" && segments.getOrNull(2) == "itemmin" -> {
                    if (segments[1] != listId.toString()) return@synchronized Answer.notFound("no list ${segments[1]}")
                    when (call.method) {
                        "POST" -> add(call.body)
                        "DELETE" -> remove(segments.getOrNull(4).orEmpty(), segments.getOrNull(5).orEmpty())
                        else -> null
                    }
                }
                else -> null
            }
        }
    }

    private fun add(body: String): Answer {
        val request = Json.parseToJsonElement(body).jsonObject
        val item = wireItem(request.string("itemNumber").orEmpty())
        val option = request.string("optionCode") ?: "-1"
        server.data.colourway(item) ?: return Answer.notFound("no item $item")
        if (item to option !in items) {
            items += item to option
            updated = java.time.Instant.now().toString()
        }
        return Answer.json("", 200)
    }

    private fun remove(item: String, option: String): Answer {
        if (!items.remove(wireItem(item) to option)) return Answer.notFound("$item/$option is not on the list")
        updated = java.time.Instant.now().toString()
        return Answer.json("", 200)
    }

    private fun metadata() = buildJsonObject {
        put("ListId", listId); put("ListName", "Favourites"); put("TypeId", 1); put("DateUpdated", updated)
        put("DefaultList", true); put("IsAuthenticated", false)
    }

    /** The list and its items, each described from its product in the channel's currency. */
    private fun list(channel: String, language: String): JsonObject {
        val symbol = Currency.getInstance(server.data.currency(channel) ?: "GBP").getSymbol(Locale.forLanguageTag(language))
        val thumb = (server.data["flags"]?.jsonObject?.get("app.configuration.imageurl.product_thumb") as? JsonPrimitive)?.content.orEmpty()
        return buildJsonObject {
            put("MaximumLimit", 150)
            put("ShoppingLists", JsonArray(listOf(metadata())))
            put("ShoppingListItems", buildJsonArray {
                items.forEach { (item, option) ->
                    val (product, colour) = server.data.colourway(item) ?: return@forEach
                    val price = product.number("price") ?: 0.0
                    add(buildJsonObject {
                        put("ListId", listId); put("ItemNumber", item); put("OptionCode", option)
                        put("LinkedItemNumber", ""); put("LinkedOptionNo", "")
                        put("ItemDescription", colour.string("name")); put("ImageUrl", server.local(thumb).replace("{0}", item))
                        put("Price", symbol + if (price % 1 == 0.0) price.toInt().toString() else "%.2f".format(Locale.ROOT, price))
                        put("Brand", server.data.list("brands").firstOrNull { it.string("id") == product.string("brand") }?.string("name").orEmpty())
                        put("LegalWarning", ""); put("Range", ""); put("ProductName", product.string("title")); put("IsTradeable", true)
                    })
                }
            })
        }
    }
}
