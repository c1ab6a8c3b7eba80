package app.jalvivo

/**
 * The Synorio project a config fetches for: the shopper, the page type and each region's
 * credentials, which share the country's managed endpoint.
 */
data class SynorioConfig(
    val UserID: String,
    val pageType: String,
    val credentials: Map<SynorioRegion, SynorioCredentials>,
) {
    /** The managed endpoint that the regions share. */
    val id: String? get() = credentials.values.firstOrNull()?.environmentID

    enum class SynorioRegion { UK, INTERNATIONAL }

    data class SynorioCredentials(
        val region: String,
        val environmentID: String?,
        val authTokenParameter: String,
        val authToken: String,
    )
}
