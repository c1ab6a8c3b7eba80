/*
 * Implements NetworkClient on Ktor's Android engine. The client is created lazily on first use and
 * has JSON content negotiation, the default request settings, full logging and timeout support
 * installed. send turns a NetworkRequest into a Ktor call relative to the configured base URL,
 * then copies the status, body text and headers into a NetworkResponse. executeSafely wraps the
 * whole call, so transport and parsing errors arrive as a failed Result while coroutine
 * cancellation still propagates.
 */
package app.network3

import app.debug.NetworkDebugger
import app.network4.HttpMethod
import app.network4.NetworkRequest
import app.network4.NetworkResponse
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.timeout
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.util.toMap
import kotlinx.serialization.json.Json
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException
import io.ktor.http.HttpMethod as KtorHttpMethod

class Network(
    val userAgent: String,
    val config: NetworkConfig,
    val json: Json,
    val networkDebugger: NetworkDebugger,
    val headers: Map<String, String>,
    private val defaultHeader: Pair<String, String>?,
) : NetworkClient {
    internal val httpClient by lazy {
        HttpClient(Android) {
            install(
                plugin = ContentNegotiation,
                configure = KtorContentNegotiationInstall(json)
            )
            install(
                plugin = DefaultRequest,
                configure = DefaultRequestConfig(network = this@Network)
            )
            install(
                plugin = Logging,
                configure = DebugLoggingInstall()
            )
            // Installed with no default values; it is what lets the per-request timeout block in
            // send take effect.
            install(HttpTimeout)
        }
    }

    override val baseUrl: String
        get() = config.baseUrl.toString()

    override suspend fun send(
        request: NetworkRequest,
    ): Result<NetworkResponse> = executeSafely {
        val response = httpClient.request {
            // Dropping the leading slash keeps the path relative, so it is appended to the base
            // URL's path instead of replacing it: a base ending in api/ plus /items?id=1 gives
            // api/items?id=1.
            url(request.url.pathAndQuery.removePrefix("/"))
            // The when has no else branch, so adding a value to HttpMethod fails compilation until
            // that value is mapped here.
            method = when (request.method) {
                HttpMethod.GET -> KtorHttpMethod.Get
                HttpMethod.POST -> KtorHttpMethod.Post
                HttpMethod.PUT -> KtorHttpMethod.Put
                HttpMethod.DELETE -> KtorHttpMethod.Delete
                HttpMethod.PATCH -> KtorHttpMethod.Patch
                HttpMethod.HEAD -> KtorHttpMethod.Head
            }
            (config.accessHeader ?: defaultHeader)?.let { header ->
                headers.append(name = header.first, value = header.second)
            }
            // append adds a value rather than replacing one, so a request header with the same
            // name as the access header sends both values.
            headers {
                request.headers.forEach { (key, value) ->
                    append(name = key, value = value)
                }
            }
            request.bodyContent?.let { body ->
                contentType(ContentType.Application.Json)
                setBody(body = body)
            }
            request.timeoutMs?.let { timeoutMillis ->
                timeout {
                    requestTimeoutMillis = timeoutMillis.toLong()
                }
            }
        }

        // Any status code, including error codes, yields a successful Result; only thrown
        // exceptions become failures.
        NetworkResponse(
            statusCode = response.status.value,
            responseBody = response.bodyAsText(),
            headers = response.headers.toMap(),
        )
    }

    // Runs the block and wraps any failure except cancellation into the result
    suspend fun <T> executeSafely(block: suspend () -> T): Result<T> = try {
        Result.success(block())
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        Result.failure(e)
    }

    class KtorLogger : Logger {
        override fun log(message: String) {
            // Timber's tag applies only to the next log call, so it must come directly before d.
            Timber.tag("Ktor")
            Timber.d(message)
        }
    }
}
