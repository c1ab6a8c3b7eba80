package app.plp2

class BundlePdpFlagLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the flag for bundle pdp
     */
    suspend operator fun invoke() {
        // Reads the bundle pdp key, defaulting to false.
        plpConfig.plpFilterBannerEnabled =
            plpConfig.flagClient.getBoolean("app.bundlepdp.is-enabled", false)
    }
}
