package app.url

import app.url.api.AppUrlBuilderInterface
import io.ktor.http.URLBuilder
import io.ktor.http.appendEncodedPathSegments
import io.ktor.http.encodeURLPathPart

class AppUrlBuilder : AppUrlBuilderInterface {
    val builder: URLBuilder = URLBuilder()

    fun addParameter(key: String, value: String, query: Boolean) {
        // An empty value is dropped, and its key is not added at all.
        if (value.isNotEmpty()) {
            if (query) {
                builder.parameters.append(key, value)
            } else {
                builder.encodedParameters.append(key, value)
            }
        }
    }

    override fun addQueryParameter(key: String, value: String): AppUrlBuilder {
        this.addParameter(key, value, true)
        return this
    }

    fun addSegments(vararg segments: String, preserveSlashes: Boolean) {
        // "a/b" becomes segments "a" and "b". Empty parts from a leading or doubled slash are
        // kept.
        if (preserveSlashes) {
            // Slashes inside a segment split it; every part is then encoded on its own.
            builder.appendEncodedPathSegments(segments.asList().flatMap { segment: String ->
                segment.split('/')
            }.map { segment: String ->
                segment.encodeURLPathPart()
            })
        } else {
            // Segments pass through unchanged here, with no split on '/' and no encoding.
            builder.appendEncodedPathSegments(segments.asList())
        }
    }

    /**
     * Appends a path and any query it carries: as it stands when encode is false, else split on
     * slashes with each part encoded.
     */
    fun appendPath(path: String, encode: Boolean): AppUrlBuilder {
        this.addSegments(path, preserveSlashes = encode)
        return this
    }

    /**
     * This always splits on slashes and encodes each part.
     */
    fun addPathSegments(vararg segments: String): AppUrlBuilder {
        this.addSegments(*segments, preserveSlashes = true)
        return this
    }

    fun build(): AppUrl {
        return AppUrl(builder.build())
    }

    override fun toString(): String {
        return buildString {
            append("AppUrlBuilder(")
            append(builder.buildString())
            append(")")
        }
    }
}
