package app.url

import app.url.api.AppUrlInterface
import http.AppConfig
import http.UrlParts

class AppUrl(
    val url: UrlParts
) : AppUrlInterface {
    constructor(url: String) : this(AppConfig.parseUrl(url))

    override val host: String = url.authority.host
    override val scheme: String = url.scheme
    override val port: Int = url.port()
    override val pathAndQuery: String = buildString {
        val path = url.encodedPath.value
        val query = url.encodedQuery.value
        val trailingQuestion = url.trailingQuery

        // A relative path gets a leading slash, so "a/b" becomes "/a/b". A blank path stays empty.
        if (path.isNotBlank() && !path.startsWith("/")) {
            append('/')
        }
        append(path)

        // A bare trailing '?' is kept even with an empty query, so "/p?" keeps its form.
        if (query.isNotEmpty() || trailingQuestion) {
            append('?')
        }
        append(query)
    }

    override val encodedPath: String = url.encodedPath.value

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only exact AppUrl instances compare equal, so subclasses never do.
        if (other?.javaClass != AppUrl::class.java) {
            return false
        }
        return (url == (other as AppUrl).url)
    }

    override fun hashCode() = url.raw.hashCode()

    override fun toString() = url.raw
}
