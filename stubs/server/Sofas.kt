// Stand-in for the catalogue's sofa content (part of stubs/server/, see StandInServer): a sofa of
// the data's `sofas` as configured (`catalogue/v3/<channel>/<language>/content/GetSBCContent?Url=`,
// the Url being the sofa's `url` with the chosen range, feet, fabric and colour as its query, the
// first of each unless chosen): the selected item, the options (range, feet, fabric), each choice
// with the Url of the sofa with it, and the sofa's description, delivery and terms. An unknown sofa
// is 404.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class Sofas(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        val catalogue = path.indexOf("catalogue")
        if (catalogue < 0 || path.drop(catalogue + 4) != listOf("content", "GetSBCContent")) return null
        return sofa(path[catalogue + 2], call.param("Url").orEmpty())
    }

    /** A sofa's configuration: the chosen value of each choice (range, feet, fabric, colour). */
    private class Choice(val sofa: JsonObject, val values: Map<String, String>) {
        val range = sofa.objects("ranges").let { ranges -> ranges.firstOrNull { it.string("name") == values["range"] } ?: ranges.first() }
        val feet = values["feet"]?.takeIf { it in sofa.strings("feet") } ?: sofa.strings("feet").first()
        val fabric = sofa.objects("fabrics").let { fabrics -> fabrics.firstOrNull { it.string("name") == values["fabric"] } ?: fabrics.first() }
        val colour = values["colour"]?.takeIf { it in fabric.strings("colours") } ?: fabric.strings("colours").first()

        /** The Url of the sofa with [changes] to this configuration. */
        fun url(vararg changes: Pair<String, String>): String {
            val chosen = linkedMapOf("range" to range.string("name")!!, "feet" to feet, "fabric" to fabric.string("name")!!, "colour" to colour) + changes
            return sofa.string("url") + "?" + chosen.entries.joinToString("&") { "${it.key}=${it.value}" }
        }
    }

    private fun sofa(channel: String, url: String): Answer {
        val sofa = server.data.list("sofas").firstOrNull { it.string("url") == url.substringBefore('?') } ?: return Answer.notFound("no sofa $url")
        val values = url.substringAfter('?', "").split('&').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }
        val choice = Choice(sofa, values)
        val range = choice.range
        val item = wireItem(sofa.string("item")!!)
        val delivery = "Delivered in ${range.int("weeks")} weeks"
        val currency = java.util.Currency.getInstance(server.data.currency(channel) ?: "GBP")
        val data = buildJsonObject {
            put("ShotId", 1)
            zero("XMin", "XMax", "YMin", "YMax")
            blank("Shape", "CoOrds", "SortFilterUrl", "AvailabilityFilterUrl")
            put("StyleTitle", sofa.string("title"))
            putJsonObject("SEO") { blank("Title", "Description", "Robots", "Keywords", "Canonical", "FooterTitle", "FooterDescription") }
            putJsonObject("SelectedItem") {
                put("ItemNumber", item)
                put("OptionCode", "%02d".format(sofa.objects("ranges").indexOf(range) + 1))
                blank("PublicationCode", "LinkedItemNumber", "LinkedOptionCode", "LinkedPublicationCode", "SwatchDescription", "SwatchUrl",
                    "SwatchItemNumber", "SwatchOptionCode", "SwatchPublicationCode", "AltFeet", "SizePlural")
                put("Style", range.string("name"))
                put("Size", sofa.string("size"))
                put("Fabric", choice.fabric.string("name"))
                put("Colour", choice.colour)
                put("Feet", choice.feet)
                zero("StyleId", "SizeId", "SwatchId", "FeetId", "FrameId")
                put("PageTitle", sofa.string("title"))
                put("Title", "${sofa.string("title")} ${range.string("name")} ${sofa.string("size")}")
                put("Height", range.int("height"))
                put("Width", range.int("width"))
                put("Depth", range.int("depth"))
                put("Price", range.number("price"))
                put("DeliveryWeeks", range.int("weeks"))
                put("DeliveryDesc", delivery)
                put("Description", sofa.string("description"))
            }
            putJsonObject("Properties") {
                blank("view360Folder", "view360Title", "videoReference", "fileMultiBuy", "findInStoreAvailable", "findInStoreEnabled", "findInStoreURL",
                    "zoomImageEnabled", "videoEnabled", "v360Enabled", "printEnabled", "reviewsEnabled", "availabilityEnabled", "buySamplesEnabled",
                    "buySamplesURL", "urlType", "swatchOrderEnabled", "pinnedTabsEnabled", "pinnedTabProductDesc", "fileSofaDimensions")
            }
            putJsonArray("ItemImagery") {
                add(buildJsonObject {
                    put("Key", "primaryImage")
                    put("Sequence", "1")
                    put("ImageFilename", "$item.png")
                    blank("ImagePath", "ZoomPath", "ZoomSuffix", "ThumbPath", "ThumbSuffix")
                    listOf("Image" to "zoom", "ImageThumb" to "thumb", "ImageZoom" to "zoom").forEach { (key, type) -> put(key, server.base + "/images/sofa/$type/$item.png") }
                })
            }
            putJsonArray("Content") {
                add(content("STYLE:DESCRIPTION", "Description", sofa.string("description")))
                add(content("PRODUCT:DELIVERY", "Delivery and returns", sofa.string("delivery")))
            }
            putJsonObject("FeaturedDimensions") { putJsonArray("Sizes") {} }
            putJsonObject("ContentSources") { put("AppRoot", ""); putJsonArray("Source") {} }
            putJsonObject("ProductSpec") { put("LogicalCode", ""); putJsonArray("Item") {} }
            putJsonArray("Options") {
                add(option("range", "Range", "Dimensions", range.string("name")!!, listOf(sofa.string("title")!! to sofa.objects("ranges").map { other ->
                    optionItem(other.string("name")!!, other == range, choice.url("range" to other.string("name")!!), other)
                })))
                add(option("feet", "Feet", "Feet", choice.feet, listOf("Feet" to sofa.strings("feet").map { feet ->
                    optionItem(feet, feet == choice.feet, choice.url("feet" to feet), range)
                })))
                // A fabric is a section, its colours the choices.
                add(option("fabric", "Fabric", "Fabric", "${choice.fabric.string("name")} ${choice.colour}", sofa.objects("fabrics").map { fabric ->
                    fabric.string("name")!! to fabric.strings("colours").map { colour ->
                        optionItem(colour, fabric == choice.fabric && colour == choice.colour, choice.url("fabric" to fabric.string("name")!!, "colour" to colour), range)
                    }
                }))
            }
            put("ProductTerms", buildJsonArray { sofa.strings("terms").forEach { add(kotlinx.serialization.json.JsonPrimitive(it)) } })
            listOf("RelatedLinks", "SortOptions", "FilterOptions", "ContentPages").forEach { putJsonArray(it) {} }
            put("CurrentUrl", choice.url())
            put("SBCProductType", "SOFA")
        }
        return Answer.json(buildJsonObject {
            put("SofaData", data)
            putJsonObject("Currency") { put("Code", currency.currencyCode); put("Symbol", currency.getSymbol(java.util.Locale.UK)); put("CurrencyAlignLeft", true) }
        })
    }

    private fun content(key: String, title: String, value: String?) = buildJsonObject {
        put("Key", key)
        put("Title", title)
        put("Value", value)
        blank("Layout", "VideoReference", "VideoThumbSeek")
        putJsonArray("Images") {}
        putJsonArray("Links") {}
    }

    /** An option of the sofa: its sections, each a title and its choices. */
    private fun option(tag: String, title: String, cell: String, current: String, sections: List<Pair<String, List<JsonObject>>>) = buildJsonObject {
        put("HashTag", tag)
        put("CurrentSelection", current)
        put("DisplayTitle", title)
        put("ItemLayout", "")
        put("CellType", cell)
        put("OptionSections", buildJsonArray { sections.forEach { (name, items) -> add(buildJsonObject { put("Source", ""); put("Title", name); put("Items", buildJsonArray { items.forEach { add(it) } }) }) } })
    }

    /** A choice: its name, whether the sofa has it, the Url of the sofa with it, and the sofa's range then. */
    private fun optionItem(title: String, selected: Boolean, url: String, range: JsonObject) = buildJsonObject {
        put("ID", 0)
        put("Selected", selected)
        put("Title", title)
        zero("Sequence", "SizeId")
        put("Height", range.int("height"))
        put("Width", range.int("width"))
        put("Depth", range.int("depth"))
        put("Price", range.number("price"))
        put("DeliveryWeeks", range.int("weeks"))
        put("DeliveryDesc", "Delivered in ${range.int("weeks")} weeks")
        put("Url", url)
        put("ImageFilename", "")
        putJsonArray("SwatchGroups") {}
    }

    private fun JsonObjectBuilder.blank(vararg keys: String) = keys.forEach { put(it, "") }
    private fun JsonObjectBuilder.zero(vararg keys: String) = keys.forEach { put(it, 0) }
}
