package testing

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.appcontrol.AppControlState
import app.evvoro.api.ContentService
import app.evvoro.api.SettingsStore
import app.network3.BaseUrls
import app.network3.NetworkBuilder
import app.url.AppUrl
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json

/** A server on this machine, on a free port, that answers nothing until [answer] is given. */
fun localServer(): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

/**
 * Starts the server: [answer] gives each request's status and body (none: 404 "not found"); an
 * empty body is sent without one.
 */
fun HttpServer.answer(answer: (HttpExchange) -> Pair<Int, String>?): HttpServer = apply {
    createContext("/") { exchange ->
        val (status, body) = answer(exchange) ?: (404 to "not found")
        val bytes = body.toByteArray()
        exchange.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
    start()
}

/** A server on this machine, on a free port, started at once with [answer]. */
fun localServer(answer: (HttpExchange) -> Pair<Int, String>?): HttpServer = localServer().answer(answer)

/** The server's address with [path]. */
fun HttpServer.url(path: String = "") = AppUrl("http://127.0.0.1:${address.port}/$path")

/** A request as the tests log it: its method, raw path and body. */
fun HttpExchange.logLine() = requestMethod + " " + requestURI.rawPath + " " + requestBody.readBytes().decodeToString()

/** The first web view in [view]'s tree. */
fun webView(view: View): WebView? = when (view) {
    is WebView -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it)) }
    else -> null
}

/** The app's network in force: [urls] its base URLs, in English. */
fun useNetwork(urls: BaseUrls) {
    AppControlState.requestState = NetworkBuilder("test", urls, "", "en", null, Json, accessHeader = null)
}

/** Drops the realms' routes and the network that a test set: the default base URLs again. */
fun resetNetwork() {
    AppControlState.realmRoutes.clear()
    AppControlState.requestState = NetworkBuilder("", BaseUrls.DEFAULT, "", "", null, Json, accessHeader = null)
}

/** The configuration service of a test's own Koin graph: the configuration in force, nothing to load. */
val configInForce = object : ContentService {
    override fun getConfig() = AppControlState
    override suspend fun refresh() = Unit
    override suspend fun handleLaunchArguments(launchArguments: String?) = Unit
}

/** A feature-flag store with no overrides set. */
val noOverrides = object : SettingsStore {
    override suspend fun load() = Unit
    override fun setOverrides(allConfigValues: Map<String, Boolean>) = Unit
    override fun getOverrides() = LinkedHashMap<String, Boolean>()
}
