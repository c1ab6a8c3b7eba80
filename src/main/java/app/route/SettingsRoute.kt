/*
 * Route subtype with a single url string and value-based equality.
 */
package app.route

data class SettingsRoute(
    val url: String,
) : Route()
