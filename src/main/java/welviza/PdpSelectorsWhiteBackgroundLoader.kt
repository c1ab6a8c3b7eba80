/*
 * Loads the selectors-white-background flag from settings, with false as fallback, into config's
 * isSelectorsWhiteBackgroundEnabled property.
 */
package welviza

class PdpSelectorsWhiteBackgroundLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.pdpselectorswhitebackground.is-enabled",
            defaultValue = false
        )
        config.isSelectorsWhiteBackgroundEnabled = isEnabled
    }
}
