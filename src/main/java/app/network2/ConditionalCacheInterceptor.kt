/*
 * Decides which network responses may be cached. prepare passes the response through unchanged in
 * a Prepared wrapper. intercept merges a 304 into the cached response's headers, keeps 2xx and the
 * listed status codes as they are, and skips everything else.
 */
package app.network2

import app.main.NetworkHeaders
import app.main.NetworkInterceptor
import app.main.NetworkResponse
import java.util.LinkedHashMap
import java.util.Locale

class ConditionalCacheInterceptor : NetworkInterceptor {

    override fun prepare(response: NetworkResponse) = NetworkInterceptor.Prepared(response)

    override fun intercept(
        cached: NetworkResponse?,
        response: NetworkResponse,
    ): NetworkInterceptor.Outcome = if (response.code == 304 && cached != null) {
        // Headers of the 304 go over the cached ones; their names are lowercased.
        val headers = LinkedHashMap<String, MutableList<String>>()
        // Cached headers are copied first so the 304's values replace them name by name. The
        // result carries the 304 code and timings with a null body.
        for ((key, value) in cached.headers.data) {
            headers[key] = value.toMutableList()
        }
        for ((key, value) in response.headers.data) {
            headers[key.lowercase(Locale.ROOT)] = value.toMutableList()
        }
        NetworkInterceptor.Outcome(
            NetworkResponse(
                response.code,
                response.requestMillis,
                response.responseMillis,
                NetworkHeaders(headers.toMap()),
                null,
                response.delegate,
            ),
        )
    } else if (response.code in (200 until 300) || response.code in cacheableStatusCodes) {
        NetworkInterceptor.Outcome(response)
    } else {
        NetworkInterceptor.Outcome.Skip
    }

    private companion object {
        // Status codes outside 2xx whose responses may still be kept.
        val cacheableStatusCodes = setOf(300, 301, 404, 405, 410, 414, 501)
    }
}
