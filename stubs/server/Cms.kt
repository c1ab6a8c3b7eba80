// Stand-in for the retailer's CMS (part of stubs/server/, see StandInServer): the pages of the
// data's `cms` section (the home page `root`, store fronts, banners), each in the CMS's own form.
// The headless content API answers a page as JSON, and its last-changed timestamp; the website's
// fragment service answers the same page as the HTML fragment that the store's web views show.
package server

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

class Cms(private val server: StandInServer) : Area {
    override fun answer(call: Call): Answer? {
        val path = call.path
        return when {
            // /cms2/api/v1/<realm>/<territory>/<language>/<type>/<id>[/last-changed-timestamp]: type `page` is
            // the JSON page, `webview` the same page as HTML.
            path.startsWith("/cms2/api/v1/") -> {
                val segments = path.split('/')
                val id = segments.drop(8).joinToString("/")
                val stamp = id.endsWith("/last-changed-timestamp")
                val page = page(id.removeSuffix("/last-changed-timestamp"))
                when {
                    segments.getOrNull(7) == "webview" -> webPage(page, id)
                    page == null -> Answer.notFound("no CMS page $id")
                    else -> Answer.json(buildJsonObject {
                        put("version", "1")
                        put("data", if (stamp) JsonObject(page - "placements") else page)
                    })
                }
            }
            // /service/fragment/<realm>/<language-territory>/params;view=webview;pageId=<id>;parameter=...
            path.startsWith("/service/fragment/") -> {
                val id = path.substringAfter(";pageId=", "").substringBefore(';')
                webPage(page(id), id)
            }
            else -> null
        }
    }

    private fun webPage(page: JsonObject?, id: String): Answer =
        if (page == null) Answer.html(html("Page not found", "<p>No page $id.</p>"), 404)
        else Answer.html(html(page.string("title").orEmpty(), fragment(page), page.number("lastChangedTimestamp")))

    /** The data's CMS page [id], with `{base}` in its strings made this server's address. */
    private fun page(id: String): JsonObject? =
        server.data.list("cms").firstOrNull { it.string("externalPageId") == id }?.let { server.local(it) as JsonObject }

    /** The page's teasers as HTML: each picture, title, text and call to action (a link to its target). */
    private fun fragment(page: JsonObject): String = buildString {
        page.objects("placements").flatMap { it.objects("content") }.flatMap { it.objects("items") }.forEach { item ->
            item.objects("pictures").lastOrNull()?.let { append("<img src=\"${it.string("url")}\" alt=\"${escape(it.string("alt").orEmpty())}\">") }
            item.string("teaserTitle")?.let { append("<h2>${escape(it)}</h2>") }
            item.string("teaserTextPlain")?.let { append("<p>${escape(it)}</p>") }
            val label = item.string("callToActionLabel")
            if (label != null && (item["callToActionDisabled"] as? JsonPrimitive)?.content != "true") {
                append("<a href=\"${escape(item.string("target").orEmpty())}\">${escape(label)}</a>")
            }
        }
    }

    companion object {
        fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

        /** A plain HTML page titled [title]; [lastChanged] goes to the meta tag that the app's page parser reads. */
        fun html(title: String, body: String, lastChanged: Double? = null) = "<!DOCTYPE html><html><head><title>${escape(title)}</title>" +
            (lastChanged?.let { "<meta name=\"last-changed-timestamp\" content=\"${it.toLong()}\">" } ?: "") +
            "</head><body><h1>${escape(title)}</h1>$body</body></html>"
    }
}
