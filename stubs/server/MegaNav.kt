// Stand-in for the retailer's mega-nav service (part of stubs/server/, see StandInServer): the
// realm's navigation for a channel and language (/navigation/<channel>/<language>), built from the
// data's departments: a department's tab holds one column of its categories, and each category its
// sub-categories, linked to their product lists (/shop/<department>-<category>-<sub-category>).
package server

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class MegaNav(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val parts = call.path.removePrefix("/").split('/')
        if (call.method != "GET" || parts.size != 3 || parts[0] != "navigation") return null
        val (channel, language) = parts[1] to parts[2]
        // Only a country's channel in one of its languages has a navigation.
        val known = server.data.list("countries").any { country ->
            country.string("ChannelCode") == channel && country.objects("Languages").any { it.string("LanguageTag") == language }
        }
        if (!known) return Answer.notFound("no navigation for $channel/$language")
        return Answer.json(buildJsonObject {
            put("primaryZenmeBexItems", JsonArray(server.data.list("departments").map(::department)))
        })
    }

    private fun department(department: JsonObject): JsonObject {
        val id = department.string("id")!!
        val title = department.string("title")!!
        val categories = department.objects("categories").map { category ->
            val path = "$id-${category.string("id")}"
            buildJsonObject {
                put("type", "category")
                put("title", category.string("title"))
                put("target", "/shop/$path")
                put("items", buildJsonArray {
                    category.objects("subcategories").forEach { sub ->
                        add(buildJsonObject {
                            put("type", "link")
                            put("title", sub.string("title"))
                            put("target", "/shop/$path-${sub.string("id")}")
                        })
                    }
                })
            }
        }
        val column = buildJsonObject { put("type", "column"); put("items", JsonArray(categories)) }
        val tab = buildJsonObject { put("type", "tab"); put("title", title); put("items", JsonArray(listOf(column))) }
        return buildJsonObject {
            put("circularIcons", JsonArray(emptyList()))
            put("department", id)
            put("linkColour", "#000000")
            put("target", "/shop/$id")
            put("title", title)
            put("secondaryZenmeBex", buildJsonObject { put("title", title); put("items", JsonArray(listOf(tab))) })
        }
    }
}
