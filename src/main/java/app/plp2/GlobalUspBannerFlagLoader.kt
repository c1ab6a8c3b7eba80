package app.plp2

/**
 * To load global usp banner enable flag
 */
class GlobalUspBannerFlagLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the flag for Global usp banner
     */
    suspend operator fun invoke() {
        // Reads the global usp banner key, defaulting to false.
        plpConfig.plpEnrichedBannerEnabled =
            plpConfig.flagClient.getBoolean("app.globaluspbanner.is-enabled", false)
    }
}
