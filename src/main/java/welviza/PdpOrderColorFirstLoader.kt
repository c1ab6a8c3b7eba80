/*
 * Reads the order-colour-first flag from settings, with false as fallback, into config's
 * isOrderColourFirstEnabled.
 */
package welviza

class PdpOrderColorFirstLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.pdpordercolorfirst.is-enabled",
            defaultValue = false
        )
        config.isOrderColourFirstEnabled = isEnabled
    }
}
