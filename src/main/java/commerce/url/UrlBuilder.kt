package commerce.url

/**
 * Builds URLs relative to the configured base URL.
 */
interface UrlBuilder {
    fun buildUrl(url: String): String
    /**
     * Both implementations put colorCode before itemNumber in the path.
     */
    fun buildStyleUrl(itemNumber: String, colorCode: String?): String
    fun isNavbarStyle(): Boolean
}
