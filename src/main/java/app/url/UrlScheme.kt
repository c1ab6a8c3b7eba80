package app.url

import io.ktor.http.URLProtocol

/**
 * The schemes the base URLs are built with.
 */
enum class UrlScheme(val protocol: URLProtocol) {
    HTTPS(URLProtocol.HTTPS)
}
