/*
 * Sends a JSON request whose headers and body come from a PeltedorRequestConfig, and turns the raw
 * reply into an HttpResponse. getHeaders and getBody read config.headers and config.params, which
 * throw in the base config unless a subclass overrides them. parseNetworkResponse extracts max-age
 * and returns early on 304 with a null body. Otherwise it decodes the bytes with the charset taken
 * from the headers, and it maps failures to ParseError or UnknownError.
 */
package app.network

import callback.ResponseListener
import http.NetworkResponse
import http.ParseError
import http.RawResponse
import http.UnknownError
import app.net.HttpHeaders
import app.net.JsonRequest
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONException

class PeltedorNetworkRequest(val config: PeltedorRequestConfig, path: String, listener: ResponseListener?, errorListener: ErrorListener?) : JsonRequest<HttpResponse>(path, listener, errorListener) {
    override fun getHeaders(): MutableMap<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Content-Type"] = "application/json"
        headers["Accept"] = "application/json"
        // Config headers are added last, so they replace the two JSON defaults when a key clashes.
        headers.putAll(config.headers)

        return headers
    }

    override fun getBody(): ByteArray {
        // The body is the UTF-8 bytes of the params map's toString form.
        return config.params.toString().toByteArray(Charsets.UTF_8)
    }

    override fun parseNetworkResponse(response: RawResponse): NetworkResponse<HttpResponse> {
        val statusCode = response.statusCode
        val header = response.headers

        return try {
            val cacheControlMaxAge = parseMaxAge(header)

            // A 304 reply skips body decoding, and its response stays null.
            if (statusCode == 304) {
                return NetworkResponse(
                    HttpResponse(null, header, statusCode, cacheControlMaxAge),
                    HttpHeaders.parseCacheHeaders(response)
                )
            }

            val jsonString = String(
                response.data,
                Charset.forName(HttpHeaders.parseCharset("utf-8", header))
            )

            return NetworkResponse(
                HttpResponse(
                    jsonString,
                    header,
                    statusCode,
                    cacheControlMaxAge
                ),
                HttpHeaders.parseCacheHeaders(response)
            )
        } catch (e: UnsupportedEncodingException) {
            NetworkResponse(ParseError(e))
        } catch (e: JSONException) {
            NetworkResponse(ParseError(e))
        } catch (e: Exception) {
            NetworkResponse(UnknownError(e))
        }
    }

    companion object {
        /** Reads max-age from the Cache-Control header, in milliseconds. */
        @JvmStatic
        fun parseMaxAge(headers: Map<String, String>?): Long? {
            val cacheControl = headers?.get("Cache-Control") ?: return null
            val maxAge = Regex("max-age=([0-9]+)").find(cacheControl)?.groupValues?.getOrNull(1)?.toLongOrNull() ?: return null
            // Converts seconds to milliseconds, so max-age=60 yields 60000. A missing header or a
            // value without digits gives null before this line.
            return maxAge * 1000L
        }
    }
}
