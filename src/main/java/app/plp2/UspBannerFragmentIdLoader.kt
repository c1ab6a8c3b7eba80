package app.plp2

/**
 * To load usp banner fragment id
 */
class UspBannerFragmentIdLoader(
    private val plpConfig: PlpConfig,
) {

    /**
     * Fetch the configured usp banner fragment id
     */
    suspend operator fun invoke() {
        // Stores the configured fragment id string in searchQuery.
        plpConfig.searchQuery = plpConfig.flagClient.getString("app.configuration.uspbannerfragmentid", "")
    }
}
