/*
 * Describes one HTTP call as a method, a URL, headers, an optional body and an optional timeout.
 * The secondary constructors and the factory accept other argument orders and a Ktor Url, and all
 * end in the primary constructor. A Ktor Url is wrapped in AppUrl along the way. None of them sets
 * a timeout, so timeoutMs stays null on these paths.
 */
package app.network4

import app.url.AppUrl

data class NetworkRequest(
    val method: HttpMethod,
    val url: AppUrl,
    val headers: Map<String, String> = emptyMap(),
    val bodyContent: String? = null,
    val timeoutMs: Long? = null,
) {
    /**
     * Takes the URL first and the method second, then reorders them for the four-argument
     * delegation.
     */
    constructor(url: AppUrl, httpMethod: HttpMethod, httpBody: String?, customHeaders: Map<String, String>) :
        this(httpMethod, url, customHeaders, httpBody)

    /** The save-for-later and sale bag repositories name the body `body`. */
    constructor(method: HttpMethod, url: AppUrl, headers: Map<String, String>, body: String?) :
        this(method, url, headers, body, null)

    /** The bag repository builds its URLs with Ktor's URLBuilder. */
    constructor(url: io.ktor.http.Url, httpMethod: HttpMethod, httpBody: String?, customHeaders: Map<String, String>) :
        this(httpMethod, AppUrl(url), customHeaders, httpBody)

    companion object NetworkRequestFactory {
        /** The repositories reach the factory as `NetworkRequest.factory`. */
        val factory: NetworkRequestFactory get() = this


        // Gives a request with no body and no timeout. Headers default to an empty map.
        fun newRequest(httpMethod: HttpMethod, url: io.ktor.http.Url, customHeaders: Map<String, String> = emptyMap()): NetworkRequest {
            return NetworkRequest(httpMethod, AppUrl(url), customHeaders)
        }

        fun create(method: HttpMethod, url: AppUrl, headers: Map<String, String> = emptyMap()): NetworkRequest {
            return NetworkRequest(method, url, headers)
        }
    }
}
