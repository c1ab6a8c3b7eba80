// Stand-in for the retailer's search suggestions service (part of stubs/server/, see
// StandInServer): the flag `header.bloom-reach.autocomplete` names its URL and account, and a
// suggest request (request_type=suggest, q) gets the data's terms that hold the query: sub-category,
// category and department titles, product titles and brand names, those that begin with it first.
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class Suggestions(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val config = server.data["flags"]?.jsonObject?.get("header.bloom-reach.autocomplete")?.jsonObject ?: return null
        if (call.path.trim('/') != config.string("apiUrl")?.removePrefix("{base}")?.trim('/')) return null
        if (call.param("account_id") != config.string("accountId") || call.param("domainKey") != config.string("domainKey")) {
            return Answer.json("""{"message":"unknown account"}""", 401)
        }
        val query = call.param("q")?.trim()?.lowercase()
        if (call.param("request_type") != "suggest" || query.isNullOrEmpty()) return Answer.json("""{"message":"not a suggest request"}""", 400)
        val departments = server.data.list("departments")
        val categories = departments.flatMap { it.objects("categories") }
        val terms = (categories.flatMap { it.objects("subcategories") } + categories + departments).mapNotNull { it.string("title") } +
            server.data.list("products").mapNotNull { it.string("title") } + server.data.list("brands").mapNotNull { it.string("name") }
        val found = terms.map { it.lowercase() }.distinct().filter { query in it }.sortedBy { !it.startsWith(query) }
        return Answer.json(buildJsonObject {
            put("response", buildJsonObject {
                put("q", query)
                put("numFound", found.size)
                put("suggestions", JsonArray(found.map { buildJsonObject { put("q", it); put("dq", it) } }))
            })
        })
    }
}
