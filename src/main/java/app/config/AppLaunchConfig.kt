package app.config

import app.network4.ApiType
import app.url.AppUrl

/**
 * Configuration supplied when the app launches.
 */
data class AppLaunchConfig(
    val apiRouteOverrides: LinkedHashMap<ApiType, AppUrl>,
    val launchDarklyApiKey: String,
    val overriddenFeatureFlags: List<FeatureFlag>,
    val persona: String,
)
