// Stand-in for the retailer's gift cards (part of stubs/server/, see StandInServer): the product
// aggregator's style and the stock of a gift card's code (its values as sizes, all in stock), the
// classic API's catalogue item of a gift card or e-gift card (its designs, values and delivery
// options, in the catalogue's nested form, every field that its DTOs require and no other) and the
// postcode lookup for a gift card's recipient, from the data's `giftCards` and `addresses`.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

class GiftCards(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        return when {
            // catalogue/v3/<channel>/<language>/item/<code>
            path.size == 6 && path[0] == "catalogue" && path[4] == "item" ->
                server.data.giftCard(path[5])?.let { Answer.json(catalogue(it)) }
            // product-aggregator/aggregator/<code>: the product page finds the style a gift card by its code and opens the card's page.
            path.size == 3 && path[0] == "product-aggregator" && path[1] == "aggregator" -> server.data.giftCard(path[2])?.let { style(it) }
            // stock/<realm>/<country>/<language>/v1/items/<code>/options: every value in stock.
            path.size == 8 && path[0] == "stock" && path[7] == "options" -> server.data.giftCard(path[6])?.let { card ->
                Answer.json(buildJsonObject {
                    put("itemNumber", card.string("code"))
                    put("options", JsonArray(card.strings("values").indices.map { strings("number" to "%02d".format(it + 1), "status" to "InStock", "message" to "") }))
                })
            }
            // v2/addresssearch?street=<first line>&postcode=<postcode>
            path == listOf("v2", "addresssearch") -> Answer.json(JsonArray(addresses(call.param("street").orEmpty(), call.param("postcode").orEmpty())))
            else -> null
        }
    }

    /** The card as the product aggregator's style: its values as sizes. */
    private fun style(card: JsonObject): Answer {
        val values = card.strings("values")
        val prices = values.map { it.filter { c -> c.isDigit() || c == '.' }.toDouble() }
        return Answer.json(buildJsonObject {
            put("data", buildJsonObject {
                put("style", buildJsonObject {
                    put("styleNumber", card.string("code"))
                    put("productName", card.string("title"))
                    put("templateType", "fashion")
                    put("coords", JsonArray(emptyList()))
                    put("item", buildJsonObject {
                        put("itemNumber", card.string("code"))
                        put("itemTitle", card.string("title"))
                        put("colour", "")
                        put("media", JsonArray(emptyList()))
                        put("options", JsonArray(values.mapIndexed { index, value -> strings("number" to "%02d".format(index + 1), "displaySize" to value) }))
                        put("price", buildJsonObject {
                            put("currencyCode", "GBP")
                            put("price", buildJsonObject { put("minPrice", prices.min()); put("maxPrice", prices.max()) })
                            put("options", JsonArray(prices.mapIndexed { index, price -> buildJsonObject { put("optionNumber", "%02d".format(index + 1)); put("price", price) } }))
                        })
                    })
                })
            })
        })
    }

    /** The data's addresses at [postcode] (spaces and case aside) whose first line begins with [street]. */
    private fun addresses(street: String, postcode: String): List<JsonObject> {
        fun plain(text: String?) = text.orEmpty().filter { !it.isWhitespace() }.uppercase()
        return server.data.list("addresses").filter {
            plain(it.string("Postcode")) == plain(postcode) && it.string("AddressLine1").orEmpty().startsWith(street.trim(), ignoreCase = true)
        }
    }

    private fun strings(vararg pairs: Pair<String, String>) = buildJsonObject { pairs.forEach { (key, value) -> put(key, value) } }

    private fun empty(vararg keys: String) = keys.associateWith { JsonArray(emptyList()) as JsonElement }

    /** The card as the catalogue's one department, collection, story, spread and shot holding its style. */
    private fun catalogue(card: JsonObject): JsonObject {
        val colours = card.objects("designs").map { design ->
            val item = design.string("item").orEmpty()
            JsonObject(empty("AltImageImageURLs", "LegalWarningLogos", "Links", "Logos", "MultibuyInfo", "PriceHistory", "ProductInformation") + mapOf(
                "CountryOfOrigin" to JsonPrimitive(""), "DescriptionSizingInfo" to JsonPrimitive(""), "IsDiscounted" to JsonPrimitive(false),
                "ItemNumber" to JsonPrimitive(item),
                "Media" to media(buildJsonArray { add(strings("FileName" to "$item.png", "Name" to item, "Type" to "image")) }),
                "Options" to JsonArray(card.strings("values").mapIndexed { index, value ->
                    buildJsonObject {
                        put("IsDiscounted", false)
                        put("Name", value)
                        put("OptionNumber", "%02d".format(index + 1))
                        put("Price", value.filter { it.isDigit() || it == '.' })
                    }
                }),
            ))
        }
        val subStyle = JsonObject(empty("MultiBuyTypes", "PriceHistory", "ProductInformation") + mapOf(
            "CollectInStoreTodayEnabled" to JsonPrimitive(false), "Colours" to JsonArray(colours), "ComingSoon" to JsonPrimitive(false),
            "IsBeautyPage" to JsonPrimitive(false), "IsDefault" to JsonPrimitive(true), "IsDiscount" to JsonPrimitive(false),
        ))
        val style = buildJsonObject {
            put("Description", card.string("description"))
            put("Name", card.string("title"))
            put("SubStyle", JsonArray(listOf(subStyle)))
            put("Target", card.objects("designs").first().string("item"))
            if (card.objects("delivery").isNotEmpty()) putJsonArray("DeliveryOptions") {
                card.objects("delivery").forEach { option ->
                    add(buildJsonObject {
                        put("DeliveryCharge", option.number("charge"))
                        put("DeliveryMethod", option.string("method"))
                        put("Description", option.string("description"))
                        put("MaxValue", option.number("max"))
                        put("MinValue", option.number("min"))
                        put("Priority", option.int("priority"))
                        put("ShowCalendar", option["calendar"] == JsonPrimitive(true))
                    })
                }
            }
        }
        val shot = buildJsonObject {
            put("IsComingSoonEnabled", false)
            put("IsExternalLink", false)
            put("Media", media(JsonArray(emptyList())))
            put("Styles", JsonArray(listOf(style)))
            put("Title", card.string("title"))
            put("Type", "")
        }
        fun level(vararg fields: Pair<String, JsonElement>) = JsonObject(mapOf("ApiUrl" to JsonPrimitive(""), "Url" to JsonPrimitive("")) + fields)
        val spread = level("Book" to JsonPrimitive(""), "IsStyleOnly" to JsonPrimitive(true), "Occurence" to JsonPrimitive(""), "Page" to JsonPrimitive(""),
            "PageIndex" to JsonPrimitive(""), "Shots" to JsonArray(listOf(shot)), "Story" to JsonPrimitive(false))
        val story = level("Name" to JsonPrimitive(""), "Spreads" to JsonArray(listOf(spread)))
        val collection = level("Name" to JsonPrimitive(""), "NewIn" to JsonPrimitive(false), "NoTransition" to JsonPrimitive(false), "Stories" to JsonArray(listOf(story)))
        val department = level("BaseDepartmentImageUrl" to JsonPrimitive(""), "Collections" to JsonArray(listOf(collection)),
            "DepartmentImage" to JsonPrimitive(""), "Description" to JsonPrimitive(""), "DisplayName" to JsonPrimitive(""),
            "IconOnly" to JsonPrimitive(false), "Name" to JsonPrimitive(""), "NewIn" to JsonPrimitive(false))
        return buildJsonObject {
            put("Content", buildJsonObject { put("Departments", JsonArray(listOf(department))) })
            put("Currency", buildJsonObject { put("Code", "GBP"); put("CurrencyAlignLeft", true); put("Symbol", "£") })
            put("DeviceType", 1)
            put("Display_Configuration", JsonArray(emptyList()))
            put("SEO", strings("Description" to "", "Keywords" to "", "Title" to card.string("title").orEmpty()))
            put("Sitemap", "")
        }
    }

    private fun media(items: JsonArray) = buildJsonObject {
        put("ImageBaseUrl", "")
        put("MediaItems", items)
        put("ValidImageTypes", JsonArray(emptyList()))
    }
}

/** The data's gift card whose code (as `G00123S1`, in any case) or one of whose designs' item numbers is [item]. */
fun StandInData.giftCard(item: String): JsonObject? = list("giftCards").firstOrNull { card ->
    card.string("code").equals(item, true) || card.objects("designs").any { it.string("item").equals(item, true) }
}

/** A gift card's title and the value that its option number (`01` for the first value) names. */
fun StandInData.giftCardValue(item: String, option: String): Pair<String, String>? =
    giftCard(item)?.let { card -> card.strings("values").getOrNull((option.toIntOrNull() ?: 0) - 1)?.let { card.string("title").orEmpty() to it } }
