/*
 * Reads the share item position string from settings, with "components" as fallback, and stores it
 * on config.
 */
package welviza

class ShareItemPositionLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val position = config.settings.getString(
            "app.configuration.pdpshareitemposition",
            defaultValue = "components"
        )
        config.shareItemPosition = position
    }
}
