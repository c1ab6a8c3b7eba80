package commerce.url

import app.models.APIConfig
import welviza.WelviZaView

/**
 * Builder using the "style" path; reports navbar style when the configured value is "navbar".
 */
class NavbarUrlBuilder(
    private val apiConfig: APIConfig,
    private val pageContext: WelviZaView
) : UrlBuilder {
    override fun buildUrl(url: String) = apiConfig.baseUrls.baseUrl + url

    /**
     * Same segment order as the plain builder, without the "seasons/" prefix.
     */
    override fun buildStyleUrl(itemNumber: String, colorCode: String?) =
        apiConfig.baseUrls.baseUrl + "style/$colorCode/$itemNumber"

    /**
     * Comparison ignores case, so "Navbar" also counts; any other value gives false.
     */
    override fun isNavbarStyle() = pageContext.styleVariant().equals("navbar", true)
}
