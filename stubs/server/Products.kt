// Stand-in for the retailer's product APIs (part of stubs/server/, see StandInServer): the product
// aggregator (a product by item number: its colours, options, prices, images, care and fabric) and
// the stock service (each option of an item in stock or sold out), from the data's products. It has
// no video files: a product video's URL gets 404.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** An item number as the app sends it: the data's form without its dash ("101-001" is "101001"). */
fun wireItem(item: String) = item.replace("-", "").uppercase()

/** A size's option number: its place in the product's sizes, two digits from "01". */
fun optionNumber(product: JsonObject, size: String) = "%02d".format(product.strings("sizes").indexOf(size) + 1)

class Products(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        return when {
            // product-aggregator/aggregator/<item>?Variables={"countryCode":...}
            path.take(2) == listOf("product-aggregator", "aggregator") && path.size == 3 -> product(path[2], call)
            // stock/<realm>/<country>/<language>/v1/items/<item>/options
            path.firstOrNull() == "stock" && path.size == 8 && path[7] == "options" -> stock(path[6])
            // The videos that the video URL flag names: the stand-in has no video file to serve.
            path.firstOrNull() == "videos" -> Answer.notFound("no video files here")
            else -> null
        }
    }

    private fun product(item: String, call: Call): Answer {
        val (product, colour) = server.data.colourway(item) ?: return Answer.notFound("no item $item")
        val country = Regex("\"countryCode\":\"(\\w+)\"").find(call.param("Variables").orEmpty())?.groupValues?.get(1)
        val currency = server.data.list("countries").firstOrNull { it.string("Region") == country }?.string("CurrencyCode") ?: "GBP"
        val number = wireItem(colour.string("item")!!)
        val price = product.number("price")!!
        val was = product.number("wasPrice")
        val markdown = when {
            product["sale"] == JsonPrimitive(true) -> "S"
            product["clearance"] == JsonPrimitive(true) -> "C"
            else -> null
        }
        val stock = colour["stock"]!!.jsonObject
        val style = buildJsonObject {
            put("styleNumber", product.string("style"))
            put("productName", product.string("title"))
            put("templateType", product.string("template") ?: "fashion")
            put("brand", product.string("brand"))
            put("department", product.string("department"))
            put("category", product.string("category"))
            putJsonObject("item") {
                put("itemNumber", number)
                put("itemTitle", product.string("title"))
                put("colour", colour.string("name"))
                putJsonObject("itemDescription") {
                    put("toneOfVoice", product.string("description"))
                    put("composition", product.string("fabric"))
                    put("washingInstructions", product.string("care"))
                }
                // Two images of the colour, and its video where the product has one.
                putJsonArray("media") {
                    add(buildJsonObject { put("id", number); put("type", "image") })
                    add(buildJsonObject { put("id", number + "s2"); put("type", "image") })
                    if (product["video"] == JsonPrimitive(true)) add(buildJsonObject { put("id", number + "v"); put("type", "video") })
                }
                putJsonArray("options") {
                    product.strings("sizes").forEach { size ->
                        add(buildJsonObject { put("number", optionNumber(product, size)); put("displaySize", size) })
                    }
                }
                putJsonArray("fits") {
                    add(buildJsonObject {
                        put("name", "Regular")
                        put("inStock", true)
                        put("items", JsonArray(product.objects("colours").map { other ->
                            buildJsonObject {
                                put("itemNumber", wireItem(other.string("item")!!))
                                put("colour", other.string("name"))
                                put("inStock", other["stock"]!!.jsonObject.values.any { (it as JsonPrimitive).int > 0 })
                            }
                        }))
                    })
                }
                putJsonObject("price") {
                    put("currencyCode", currency)
                    putJsonObject("price") { put("minPrice", price); put("maxPrice", price) }
                    // A product with a was price is on offer at its price.
                    if (was != null) {
                        putJsonObject("wasPrice") { put("minPrice", was); put("maxPrice", was) }
                        putJsonObject("salePrice") { put("minPrice", price); put("maxPrice", price) }
                    }
                    // The style's past prices, one a date (More on product pages).
                    if ("priceHistory" in product) putJsonArray("priceHistory") {
                        product.objects("priceHistory").forEach { add(buildJsonObject { put("datePoint", it.string("date") + "T00:00:00Z"); put("minPrice", it.number("price")); put("maxPrice", it.number("price")) }) }
                    }
                    putJsonArray("options") {
                        product.strings("sizes").forEach { size ->
                            add(buildJsonObject { put("optionNumber", optionNumber(product, size)); put("price", price); put("markdownTypeV2", markdown) })
                        }
                    }
                }
                putJsonObject("itemReviewSummary") { put("overallRating", product.number("rating")); put("totalReviewCount", product.int("reviewCount")) }
                put("inStock", stock.values.any { (it as JsonPrimitive).int > 0 })
            }
        }
        return Answer.json(buildJsonObject { putJsonObject("data") { put("style", style) } })
    }

    /** Each size of the item: in stock while the data holds some, else sold out. */
    private fun stock(item: String): Answer {
        val (product, colour) = server.data.colourway(item) ?: return Answer.notFound("no item $item")
        val stock = colour["stock"]!!.jsonObject
        return Answer.json(buildJsonObject {
            put("itemNumber", wireItem(colour.string("item")!!))
            put("options", buildJsonArray {
                product.strings("sizes").forEach { size ->
                    val left = (stock[size] as? JsonPrimitive)?.int ?: 0
                    add(buildJsonObject {
                        put("number", optionNumber(product, size))
                        put("status", if (left > 0) "InStock" else "SoldOut")
                        put("message", if (left > 0) "In stock" else "Sold out")
                    })
                }
            })
        })
    }
}
