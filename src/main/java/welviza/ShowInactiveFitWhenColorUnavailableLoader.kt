/*
 * Reads the inactive-fit-on-unavailable-colour flag from settings, defaulting to false, into
 * config's isInactiveFitOnUnavailableColourEnabled.
 */
package welviza

class ShowInactiveFitWhenColorUnavailableLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.showinactivefitwhencolorunavailable.is-enabled",
            defaultValue = false
        )
        config.isInactiveFitOnUnavailableColourEnabled = isEnabled
    }
}
