/*
 * A request's URL and header map; header values may be null.
 */
package app.network3

data class Request(val url: String, val headers: Map<String, Any?>)
