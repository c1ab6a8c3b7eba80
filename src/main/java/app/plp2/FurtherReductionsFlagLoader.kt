/*
 * Reads one remote boolean, defaulting to false, into plpConfig.plpSaleBannerEnabled when invoked.
 */
package app.plp2

class FurtherReductionsFlagLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the flag for Furtherreductions sash
     */
    suspend operator fun invoke() {
        plpConfig.plpSaleBannerEnabled =
            plpConfig.flagClient.getBoolean("app.furtherreductionssash.is-enabled", false)
    }
}
