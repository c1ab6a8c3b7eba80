/*
 * Reads the tagline sizing on/off flag, with false as fallback; TaglineSizingConfigLoader loads
 * the sizing data itself separately.
 */
package welviza

class TaglineSizingFlagLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.tagline-sizing.is-enabled",
            defaultValue = false
        )
        config.isTaglineSizingEnabled = isEnabled
    }
}
