package app.consent

/**
 * Represents the different types/categories of cookies that users can manage through
 * the OneTrust consent SDK.
 *
 * Each category corresponds to a specific group of cookies/tracking technologies
 * defined in OneTrust. Users can allow or reject each category independently.
 *
 * @param categoryId The OneTrust category ID used to identify this consent category in the SDK
 */
enum class ConsentCategory(val categoryId: String) {
    /** Essential cookies required for basic site functionality. Users cannot reject these. */
    StrictlyNecessary("StNec"),

    /** Cookies that enhance functionality and personalization. */
    Functional("Funct"),

    /** Cookies used to analyze site performance and user behavior. */
    PerformanceAnalytics("Perf"),

    /** Cookies used for off-site advertising and targeting. */
    OffSiteTargeting("Targt"),

    /** Cookies used for on-site personalization and targeting. */
    OnSiteTargeting("Ontgt"),

    /** Cookies for social media integrations and features. */
    SocialMediaCookie("Socal")
}
