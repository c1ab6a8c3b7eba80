// Stand-in for the retailer's saved items (part of stubs/server/, see StandInServer): the visitor's
// save-for-later list on the classic API's tracking service (list, add, remove; the app moves a
// saved item to the bag through the bag's add). One list for the run, kept in memory; each item's
// title, size, price and image come from the data's products.
package server

import java.util.Currency
import java.util.Locale
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

class SavedItems(private val server: StandInServer) : Area {
    /** A saved item: its id on the list, item number (no dash) and option. */
    private class Saved(val id: Int, val item: String, val option: String)

    private val saved = mutableListOf<Saved>()
    private var nextId = 1

    /** `/tracking/v2/<channel>/<language>/<profile>/<operation>`. */
    private val trackingPath = Regex("/+tracking/v2/([^/]+)/([^/]+)/[^/]*/(getsaveditems|addSavedItem|removeSavedItem)")

    override fun answer(call: Call): Answer? = synchronized(this) {
        val match = trackingPath.matchEntire(call.path) ?: return null
        val (channel, language, operation) = match.destructured
        val body = runCatching { Json.parseToJsonElement(call.body) }.getOrNull()
        when (operation) {
            "addSavedItem" -> {
                val request = body?.jsonObject ?: return Answer.json("\"No item\"", 400)
                val item = request.string("ItemNumber")?.replace("-", "") ?: return Answer.json("\"No item\"", 400)
                val option = request.string("OptionCode").orEmpty()
                if (server.data.colourway(item) == null) return Answer.json("\"Unknown item\"", 400)
                if (saved.none { it.item == item && it.option == option }) saved += Saved(nextId++, item, option)
            }
            "removeSavedItem" -> {
                val ids = body?.jsonArray?.mapNotNull { it.jsonPrimitive.intOrNull }.orEmpty()
                if (!saved.removeIf { it.id in ids }) return Answer.notFound("no saved item $ids")
            }
        }
        return Answer.json(JsonArray(saved.map { entry(it, channel, language) }))
    }

    private fun entry(saved: Saved, channel: String, language: String): JsonObject {
        val (product, colour) = server.data.colourway(saved.item)!!
        val price = product.number("price") ?: 0.0
        val currency = server.data.currency(channel) ?: "GBP"
        val symbol = Currency.getInstance(currency).getSymbol(Locale.forLanguageTag(language))
        return buildJsonObject {
            put("ItemId", saved.id.toString())
            put("ItemNumber", saved.item)
            put("OptionCode", saved.option)
            put("ItemDescription", product.string("title"))
            put("ProductName", product.string("title"))
            put("SizeDescription", product.strings("sizes").getOrNull((saved.option.toIntOrNull() ?: 0) - 1))
            put("Price", price)
            put("FormattedPrice", symbol + String.format(Locale.ROOT, "%.2f", price))
            put("IsDiscount", product.number("wasPrice") != null)
            put("IsTradable", true)
            put("Brand", product.string("brand"))
            put("ItemCategory", product.string("category"))
            put("ItemUrl", server.base + "/style/" + product.string("style"))
            put("ImageUrl", server.base + "/images/thumb/" + colour.string("item")?.replace("-", "") + ".png")
        }
    }
}
