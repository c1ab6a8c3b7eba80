/*
 * Reads the price-per-item flag from settings, defaulting to false, and writes it onto shared
 * config.
 */
package welviza

class PricePerItemLoader(
    private val config: WelviZa
) {
    suspend fun load() {
        val isEnabled = config.settings.getBoolean(
            "app.priceperitem.is-enabled",
            defaultValue = false
        )
        config.isPricePerItemEnabled = isEnabled
    }
}
