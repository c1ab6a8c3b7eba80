package welviza

/**
 * Configuration loader specific to E-GIFT features
 */
class PdpEgiftConfigLoader(
    private val config: WelviZa
) {
    /**
     * Only sets showImages, which stays off unless the flag is enabled.
     */
    suspend fun load() {
        val settings = config.settings
        config.isEgiftCardPdpEnabled = settings.getBoolean("app.egiftcardpdp.is-enabled", false)
    }
}
