/*
 * Refetches WebView resource requests as GETs through Ktor, adding headers from a content service,
 * and hands the result back as a WebResourceResponse. Construction starts a background refresh
 * that sets isEnabled; until it finishes, or if it yields no headers, the interceptor reports
 * itself disabled. Each intercept call refreshes the headers again and blocks the calling thread
 * until the fetch ends.
 */
package app.webview2

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import app.evvoro.api.ContentService
import app.logging.AppLogger
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.readBytes
import io.ktor.http.HttpMethod
import io.ktor.http.charset
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.io.ByteArrayInputStream
import java.util.LinkedHashMap

class WebViewSecurityInterceptor(private val client: HttpClient, private val headerSource: ContentService) : RequestInterceptor {
    @Volatile
    private var securityEnabled = false

    init {
        // Fetch headers in background; interception is enabled only when some are available
        CoroutineScope(Dispatchers.IO).launch {
            val headers = headerSource.refresh()
            securityEnabled = !headers.isNullOrEmpty()
        }
    }

    @Throws(InterruptedException::class)
    override fun intercept(request: WebResourceRequest?): WebResourceResponse? {
        // A missing request or URL returns null, so WebView loads the resource itself.
        val uri = request?.url?.toString() ?: return null

        // Bridges the synchronous WebView callback to the suspend calls
        return runBlocking {
            // A null refresh result is treated as no extra headers.
            val headers = headerSource.refresh() ?: emptyMap()
            try {
                val requestBuilder = HttpRequestBuilder()
                    .apply {
                        url(uri)
                        headers.forEach { (key, value) -> header(key, value) }
                        // WebView's own headers are added only for names the service did not set,
                        // so service values win on a clash.
                        request.requestHeaders.forEach { (key, value) ->
                             if (this.headers[key] == null) header(key, value)
                        }
                        method = HttpMethod.Get
                    }

                val response = HttpStatement(requestBuilder, client).execute()

                // If 3xx, let WebView handle it
                if (response.status.value in 300..399) {
                    return@runBlocking null
                }

                val body = response.readBytes()
                // A content type of text/html; charset=ISO-8859-1 gives mime type text/html and
                // encoding ISO-8859-1; with no content type, the defaults are text/html and UTF-8.
                val mimeType = response.contentType()?.toString() ?: "text/html"
                val encoding = response.contentType()?.charset()?.name() ?: "UTF-8"

                val responseHeaders = LinkedHashMap<String, String>()
                // Several values for one header are joined with commas, and service headers then
                // overwrite any response header with the same name.
                response.headers.forEach { name, values -> responseHeaders[name] = values.joinToString(",") }
                headers.forEach { (key, value) -> responseHeaders[key] = value }

                return@runBlocking WebResourceResponse(
                    mimeType.substringBefore(";"),
                    encoding,
                    response.status.value,
                    response.status.description.ifBlank { "OK" },
                    responseHeaders,
                    ByteArrayInputStream(body)
                )

            } catch (e: Exception) {
                // Any failure is logged and null is returned, letting WebView make the request
                // itself.
                AppLogger.tag("HeaderInterception")
                AppLogger.error("Failed to intercept $uri with security headers", e)
                return@runBlocking null
            }
        }
    }

    override fun isEnabled(): Boolean = securityEnabled
}
