package app.network3

/**
 * Header values may be null.
 */
internal data class Request(val url: String, val headers: Map<String, Any?>)
