package app.config

/**
 * Configuration supplied when the app launches.
 */
data class AppLaunchConfig(
    val apiRouteOverrides: LinkedHashMap<Any?, Any?>,
    val launchDarklyApiKey: String,
    val overriddenFeatureFlags: List<Any?>,
    val persona: String,
)
