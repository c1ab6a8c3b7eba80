package analytics

/**
 * clickIdSources keeps declaration order, so the first matching click id in this order decides the
 * network.
 */
object AnalyticsConstants {

    // Global custom parameters that are added to every tracked event.
    @JvmField
    val reservedParamNames = setOf(
        "rpid",
        "selected_country",
        "site_country",
        "site_language",
        "site_version",
        "screen_reader",
        "currency",
        "IDFA_Status",
        "logged_in_status",
        "mas_id",
    )

    // Click id query parameters and the ad network each one belongs to.
    @JvmField
    val clickIdSources = mapOf(
        "aclid" to "Google",
        "gclid" to "Google",
        "gbraid" to "Google",
        "wbraid" to "Google",
        "dclid" to "Google",
        "fbclid" to "Facebook",
        "msclkid" to "Bing",
        "twclid" to "Twitter",
        "yclid" to "Yahoo",
        "zanpid" to "Awin",
    )
}
