/*
 * Wraps a ktor Url and copies its host, scheme, port and path parts into AppUrlInterface
 * properties once, at construction. Equality follows the wrapped Url.
 */
package app.url

import app.url.api.AppUrlInterface
import io.ktor.http.Url

class AppUrl(
    val url: Url
) : AppUrlInterface {
    constructor(url: String) : this(Url(url))

    override val host: String = url.host
    override val scheme: String = url.protocol.name
    override val port: Int = url.port
    /**
     * Adds a leading slash when it is missing and keeps a lone '?'. Path "a" with query "x=1"
     * gives "/a?x=1", and an empty path with an empty query and a trailing '?' gives just "?".
     */
    override val pathAndQuery: String = buildString {
        val path = url.encodedPath
        val query = url.encodedQuery
        val trailingQuestion = url.trailingQuery

        if (path.isNotBlank() && !path.startsWith("/")) {
            append('/')
        }
        append(path)

        if (query.isNotEmpty() || trailingQuestion) {
            append('?')
        }
        append(query)
    }

    override val encodedPath: String = url.encodedPath

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != AppUrl::class.java) {
            return false
        }
        return (url == (other as AppUrl).url)
    }

    override fun hashCode() = url.toString().hashCode()

    override fun toString() = url.toString()
}
