package app.url

import app.url.api.AppUrlBuilderInterface
import http.UrlComponents
import http.encodePathPart
import urlpath.appendAllSegments

class AppUrlBuilder : AppUrlBuilderInterface {
    val builder: UrlComponents = UrlComponents()

    fun addParameter(key: String, value: String, query: Boolean) {
        // An empty value is dropped, and its key is not added at all.
        if (value.isNotEmpty()) {
            if (query) {
                builder.queryParameters.add(key, value)
            } else {
                builder.parameters.add(key, value)
            }
        }
    }

    override fun addQueryParameter(key: String, value: String): AppUrlBuilder {
        this.addParameter(key, value, true)
        return this
    }

    fun addSegments(segments: Array<String>, preserveSlashes: Boolean) {
        // "a/b" becomes segments "a" and "b". Empty parts from a leading or doubled slash are
        // kept.
        if (preserveSlashes) {
            // Slashes inside a segment split it; every part is then encoded on its own.
            builder.appendAllSegments(segments.asList().flatMap { segment: String ->
                segment.split('/')
            }.map { segment: String ->
                segment.encodePathPart()
            })
        } else {
            // Segments pass through unchanged here, with no split on '/' and no encoding.
            builder.appendAllSegments(segments.asList())
        }
    }

    /**
     * This always splits on slashes and encodes each part.
     */
    fun addPathSegments(segments: Array<String>): AppUrlBuilder {
        this.addSegments(segments, true)
        return this
    }

    fun build(): AppUrl {
        return AppUrl(builder.build())
    }

    override fun toString(): String {
        return buildString {
            append("AppUrlBuilder(")
            append(builder.describe())
            append(")")
        }
    }
}
