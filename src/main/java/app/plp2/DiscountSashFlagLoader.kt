package app.plp2

class DiscountSashFlagLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the flag for Discount Sash
     */
    suspend operator fun invoke() {
        // Reads the discount sash key and falls back to false when it is unset.
        plpConfig.plpTopBannerEnabled =
            plpConfig.flagClient.getBoolean("app.discountsash.is-enabled", false)
    }
}
