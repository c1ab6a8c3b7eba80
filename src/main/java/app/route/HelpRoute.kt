package app.route

/**
 * Route is sealed, so this must stay in package app.route and this module.
 */
data class HelpRoute(
    val url: String,
) : Route()
