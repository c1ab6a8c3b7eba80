// Stand-in for the retailer's servers (the country and routes CDNs, the flag server, the CMS, the
// mega-nav, the site search and listings, the product, bag and order APIs and the website): one
// small HTTP server on 127.0.0.1 at a free port. Its answers are computed from its one data file
// (stubs/server/data.json) and the request; each area of the API is one class of this folder. The
// start command (README) starts it and points the app at it.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject

/** One request: its method, decoded path, query parameters, body and headers (names in lower case). */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, List<String>>,
    val body: String,
    val headers: Map<String, String>,
) {
    /** A query parameter's first value. */
    fun param(name: String): String? = query[name]?.firstOrNull()
}

/** One answer: its status, content type and body. */
class Answer(val status: Int, val type: String, val body: ByteArray) {
    companion object {
        fun json(text: String, status: Int = 200) = Answer(status, "application/json; charset=utf-8", text.toByteArray())
        fun json(element: JsonElement, status: Int = 200) = json(element.toString(), status)
        fun html(text: String, status: Int = 200) = Answer(status, "text/html; charset=utf-8", text.toByteArray())
        fun notFound(what: String = "not found") = Answer(404, "text/plain; charset=utf-8", what.toByteArray())
    }
}

/** One area of the retailer's API: it answers the calls it serves, null for the others. */
fun interface Area {
    fun answer(call: Call): Answer?
}

/** The data file, read once; `{base}` in a string stands for the server's own address. */
class StandInData(val root: JsonObject) {
    operator fun get(key: String): JsonElement? = root[key]

    /** The objects of a top-level list. */
    fun list(key: String): List<JsonObject> = root[key]?.jsonArray?.map { it.jsonObject }.orEmpty()

    companion object {
        fun load(file: File) = StandInData(Json.parseToJsonElement(file.readText()).jsonObject)
    }
}

fun JsonObject.string(key: String): String? = (this[key] as? JsonPrimitive)?.contentOrNull
fun JsonObject.number(key: String): Double? = (this[key] as? JsonPrimitive)?.doubleOrNull
fun JsonObject.int(key: String): Int? = (this[key] as? JsonPrimitive)?.intOrNull
fun JsonObject.objects(key: String): List<JsonObject> = (this[key] as? JsonArray)?.map { it.jsonObject }.orEmpty()
fun JsonObject.strings(key: String): List<String> = (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }.orEmpty()

class StandInServer(val data: StandInData) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The server's address, without a closing slash. */
    val base: String get() = "http://127.0.0.1:${http.address.port}"

    /** `{base}` in [text] replaced by the server's address. */
    fun local(text: String) = text.replace("{base}", base)

    /** A data element with `{base}` in its strings replaced by the server's address. */
    fun local(element: JsonElement): JsonElement = when (element) {
        is JsonObject -> JsonObject(element.mapValues { local(it.value) })
        is JsonArray -> JsonArray(element.map { local(it) })
        is JsonPrimitive -> if (element.isString) JsonPrimitive(local(element.content)) else element
        else -> element
    }

    /** The account number of the visitor whom the website's sign-in has signed in, null while signed out. */
    @Volatile var signedIn: String? = null

    /** The calls answered so far ("METHOD /path?query"), for a run's log. */
    val calls = java.util.concurrent.CopyOnWriteArrayList<String>()

    private val areas: List<Area> = listOf(
        StartData(this),
        Images(this),
        MegaNav(this),
        Suggestions(this),
        // Before Products, which answers any other item with 404.
        GiftCards(this),
        Products(this),
        SizingGuide(this),
        Recommendations(this),
        Bag(this),
        SavedItems(this),
        Favourites(this),
        Cms(this),
        Listings(this),
        Brands(this),
        NextPay(this),
        SaleEvents(this),
        Reviews(this),
        Countdowns(this),
        Sofas(this),
        Configurator(this),
        // Last: any page that a browser or web view asks for and no area above serves.
        WebPages(),
    )

    fun start(): StandInServer = apply {
        http.createContext("/") { exchange -> exchange.use { reply(it) } }
        http.executor = java.util.concurrent.Executors.newCachedThreadPool { r -> Thread(r, "stand-in").apply { isDaemon = true } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun reply(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map { pair ->
            URLDecoder.decode(pair.substringBefore('='), "UTF-8") to URLDecoder.decode(pair.substringAfter('=', ""), "UTF-8")
        }.groupBy({ it.first }, { it.second })
        val call = Call(
            // The request target as sent: a path that begins with "//" is no authority here.
            exchange.requestMethod, URLDecoder.decode(uri.toString().substringBefore('?').replace("+", "%2B"), "UTF-8"), query,
            exchange.requestBody.readBytes().decodeToString(),
            exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") },
        )
        calls += call.method + " " + uri
        val answer = runCatching { areas.firstNotNullOfOrNull { it.answer(call) } }
            .getOrElse { Answer(500, "text/plain", it.toString().toByteArray()) } ?: Answer.notFound()
        exchange.responseHeaders.add("Content-Type", answer.type)
        exchange.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        exchange.responseBody.write(answer.body)
    }

    companion object {
        /** The stand-in on a free port, serving [dataFile]. */
        fun start(dataFile: File = File("stubs/server/data.json")) = StandInServer(StandInData.load(dataFile)).start()
    }
}
