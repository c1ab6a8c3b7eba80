// Stand-in for the retailer's sizing guide service (part of stubs/server/, see StandInServer):
// whether an item has a size guide, and the guide itself as tables in centimetres, from the data's
// size guides for the item's category.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

class SizingGuide(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path.split('/').filter { it.isNotEmpty() }
        return when {
            // sizingguide/<item>: is there a guide for it
            path.size == 2 && path[0] == "sizingguide" -> server.data.colourway(path[1])?.let { (product, _) ->
                Answer.json(buildJsonObject {
                    putJsonObject("sizingGuideResult") {
                        put("IsSizingGuideAvailable", guide(product) != null)
                        put("SizingGuideUrl", "")
                    }
                })
            } ?: Answer.notFound("no item ${path[1]}")
            // catalogue/v3/<channel>/<language>/sizingguide/<item>: the guide's table
            path.size == 6 && path.take(2) == listOf("catalogue", "v3") && path[4] == "sizingguide" ->
                server.data.colourway(path[5])?.let { guide(it.first) }?.let { Answer.json(table(it)) } ?: Answer.notFound("no size guide for ${path[5]}")
            else -> null
        }
    }

    /** The size guide of the product's category, or null. */
    private fun guide(product: JsonObject) = server.data.list("sizeGuides").firstOrNull { product.string("category") in it.strings("categories") }

    private fun table(guide: JsonObject) = buildJsonObject {
        put("Valid", true)
        put("Links", JsonArray(emptyList()))
        putJsonObject("MeasureInstructions") {}
        putJsonObject("Logo") { put("BackgroundColour", null as String?); put("ImageUrl", null as String?) }
        putJsonArray("Switches") { add(buildJsonObject { put("Title", "CM"); put("Value", "cm") }) }
        putJsonArray("SizeGuideTables") {
            add(buildJsonObject {
                put("Title", guide.string("title"))
                put("Id", guide.string("id"))
                putJsonArray("Rows") {
                    add(row(true, guide.strings("columns").map { cell(it, null) }))
                    // A row: the size, then each measurement in centimetres.
                    guide["rows"]!!.jsonArray.forEach { values ->
                        val cells = values.jsonArray.map { (it as JsonPrimitive).content }
                        add(row(false, listOf(cell(cells.first(), null)) + cells.drop(1).map { cell("", it) }))
                    }
                }
            })
        }
    }

    private fun row(header: Boolean, cells: List<JsonObject>) = buildJsonObject { put("IsHeader", header); put("Cells", JsonArray(cells)) }

    private fun cell(title: String, centimetres: String?) = buildJsonObject {
        putJsonObject("Measurements") { centimetres?.let { put("cm", it) } }
        put("Title", title)
    }
}
