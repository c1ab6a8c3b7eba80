/*
 * Route subtype carrying a single url string, compared by value.
 */
package app.route

data class PrivacyRoute(
    val url: String,
) : Route()
