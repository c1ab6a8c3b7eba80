// Stand-in for the classic API's gift card services (part of stubs/server/, see StandInServer):
// the catalogue's item (`catalogue/v3/<channel>/<language>/item/<item>`: the gift card product of
// the data as the catalogue's one style, its sizes as the values and its `delivery` as the delivery
// options; 404 for an item the data doesn't hold) and the address search of the recipient's
// postcode (`v2/addresssearch?postcode=&street=`: the data's `addresses` at that postcode whose
// first line holds the street; none for an unknown postcode).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class GiftCards(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        val catalogue = path.indexOf("catalogue")
        return when {
            path.takeLast(2) == listOf("v2", "addresssearch") -> addresses(call.param("postcode").orEmpty(), call.param("street").orEmpty())
            catalogue >= 0 && path.size == catalogue + 6 && path[catalogue + 1] == "v3" && path[catalogue + 4] == "item" -> item(path[catalogue + 2], path.last())
            else -> null
        }
    }

    /** A postcode as written in any case and spacing: "le11aa" is "LE1 1AA". */
    private fun postcode(text: String) = text.uppercase().filter { it.isLetterOrDigit() }

    private fun addresses(postcode: String, street: String) = Answer.json(JsonArray(
        server.data.list("addresses")
            .filter { postcode(it.string("postcode").orEmpty()) == postcode(postcode) && it.string("line1").orEmpty().contains(street.trim(), true) }
            .map { address ->
                buildJsonObject {
                    put("AddressLine1", address.string("line1"))
                    put("AddressLine2", address.string("line2"))
                    put("Town", address.string("town"))
                    put("County", address.string("county"))
                    put("Postcode", address.string("postcode"))
                }
            },
    ))

    private fun item(channel: String, item: String): Answer {
        val (product, colour) = server.data.colourway(item) ?: return Answer.notFound("no item $item")
        val number = wireItem(colour.string("item")!!)
        val media = buildJsonObject {
            put("ImageBaseUrl", "")
            putJsonArray("MediaItems") { add(buildJsonObject { put("FileName", "$number.png"); put("Name", number); put("Type", "image") }) }
            putJsonArray("ValidImageTypes") {}
        }
        val options = buildJsonArray {
            product.strings("sizes").forEach { value ->
                add(buildJsonObject {
                    put("IsDiscounted", false)
                    put("Name", value)
                    put("OptionNumber", optionNumber(product, value))
                    put("Price", value.filter { it.isDigit() || it == '.' })
                })
            }
        }
        val subStyle = buildJsonObject {
            put("CollectInStoreTodayEnabled", false)
            put("Colours", buildJsonArray {
                add(buildJsonObject {
                    empty("AltImageImageURLs", "LegalWarningLogos", "Links", "Logos", "MultibuyInfo", "PriceHistory", "ProductInformation")
                    put("CountryOfOrigin", "")
                    put("DescriptionSizingInfo", "")
                    put("IsDiscounted", false)
                    put("ItemNumber", number)
                    put("Media", media)
                    put("Options", options)
                })
            })
            put("ComingSoon", false)
            put("IsBeautyPage", false)
            put("IsDefault", true)
            put("IsDiscount", false)
            empty("MultiBuyTypes", "PriceHistory", "ProductInformation")
        }
        val style = buildJsonObject {
            put("Description", product.string("description"))
            put("Name", product.string("title"))
            put("SubStyle", buildJsonArray { add(subStyle) })
            put("Target", product.string("style"))
            put("DeliveryOptions", buildJsonArray {
                product.objects("delivery").forEach { option ->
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
            })
        }
        // The catalogue's tree, one entry at each level down to the style.
        val shot = level("Shots", buildJsonObject {
            put("IsComingSoonEnabled", false); put("IsExternalLink", false); put("Media", media)
            put("Styles", buildJsonArray { add(style) }); put("Title", ""); put("Type", "")
        }) { put("IsStyleOnly", true); put("Story", false); blank("ApiUrl", "Book", "Occurence", "Page", "PageIndex", "Url") }
        val story = level("Spreads", shot) { blank("ApiUrl", "Name", "Url") }
        val collection = level("Stories", story) { put("NewIn", false); put("NoTransition", false); blank("ApiUrl", "Name", "Url") }
        val department = level("Collections", collection) {
            put("IconOnly", false); put("NewIn", false)
            blank("ApiUrl", "BaseDepartmentImageUrl", "DepartmentImage", "Description", "DisplayName", "Name", "Url")
        }
        val currency = java.util.Currency.getInstance(server.data.currency(channel) ?: "GBP")
        return Answer.json(buildJsonObject {
            putJsonObject("Content") { put("Departments", buildJsonArray { add(department) }) }
            putJsonObject("Currency") { put("Code", currency.currencyCode); put("CurrencyAlignLeft", true); put("Symbol", currency.getSymbol(java.util.Locale.UK)) }
            put("DeviceType", 1)
            putJsonArray("Display_Configuration") {}
            putJsonObject("SEO") { blank("Description", "Keywords", "Title") }
            put("Sitemap", "")
        })
    }

    /** One level of the catalogue's tree: [child] as the one entry of its [list], with the level's own fields. */
    private fun level(list: String, child: JsonObject, fields: JsonObjectBuilder.() -> Unit) =
        buildJsonObject { fields(); put(list, buildJsonArray { add(child) }) }

    private fun JsonObjectBuilder.blank(vararg keys: String) = keys.forEach { put(it, "") }
    private fun JsonObjectBuilder.empty(vararg keys: String) = keys.forEach { putJsonArray(it) {} }
}
