package app.route

import android.net.Uri

object UrlNormalizer {

    /**
     * URLs whose host contains any of these (Zendesk support pages) are left as they are
     */
    private val supportHosts = listOf("zendesk", "help")

    /**
     * URLs whose fragment contains any of these (`#browser...`) are left as they are
     */
    private val browserFragments = listOf("browser")

    /**
     * URLs whose scheme contains any of these (`totalplatform://`) are left as they are
     */
    private val platformSchemes = listOf("totalplatform")

    /**
     * Schemes to ignore from normalisation
     */
    private val nonWebSchemes = setOf("tel", "mailto")

    /**
     * Matches an optional leading locale segment (e.g. `/en/` or `/en-IN/`);
     * the last group holds the remaining path
     */
    private val pathPattern = Regex(
        """
            (?:^(/[a-zA-Z]{2}(?:[-/][a-zA-Z]{2})?/?)?
            ([-/][a-zA-Z]{2}?)?)?
            (/.*|$)
        """.trimIndent().replace(Regex("\\s"), ""),
        option = RegexOption.IGNORE_CASE
    )

    /**
     * Returns tel and mailto URIs unchanged. A URI without a scheme passes the check, because null
     * is not in the set.
     */
    fun normalize(uri: String): Uri {
        val parsedUri = Uri.parse(uri)
        if (parsedUri.scheme?.lowercase() !in nonWebSchemes) {
            val host = parsedUri.host
            // With no host, the input is treated as a relative path such as "/en/shoes?x=1" and
            // handled in the else branch.
            if (!host.isNullOrBlank()) {
                val fragment = parsedUri.fragment.orEmpty()
                val scheme = parsedUri.scheme.orEmpty()
                // Support hosts, browser fragments and platform schemes are returned untouched,
                // fragment included.
                when {
                    supportHosts.any { host.contains(other = it, ignoreCase = true) } -> {
                        return parsedUri
                    }

                    browserFragments.any { fragment.contains(other = it, ignoreCase = true) } -> {
                        return parsedUri
                    }

                    platformSchemes.any { scheme.contains(other = it, ignoreCase = true) } -> {
                        return parsedUri
                    }
                }

                // Drops a leading locale segment, so "/en-IN/shoes" becomes "/shoes". A bare "/en"
                // leaves an empty path.
                val correctedPath = parsedUri.encodedPath.toString().let {
                    pathPattern.find(it)?.groupValues?.lastOrNull() ?: it
                }

                // The rebuilt URI keeps scheme, authority, path and query. The fragment is not
                // carried over.
                return Uri.Builder().apply {
                    scheme(parsedUri.scheme)
                    authority(parsedUri.authority)
                    encodedPath(correctedPath)
                    encodedQuery(parsedUri.encodedQuery)
                }.build()
            } else {
                /**
                 * URI: /some-path
                 */
                val parts = uri.split("?", limit = 2)
                // The split is on the first "?" only, so the query is null when there is none.
                val path = parts.first()
                val query = parts.getOrNull(1)
                val correctedPath = path.let {
                    pathPattern.find(it)?.groupValues?.lastOrNull() ?: it
                }.let {
                    // Restores the leading slash, for example when the locale strip left "".
                    if (it.startsWith("/")) it
                    else "/$it"
                }
                return Uri.Builder().apply {
                    encodedPath(correctedPath)
                    encodedQuery(query)
                }.build()
            }
        } else {
            return parsedUri
        }
    }
}
