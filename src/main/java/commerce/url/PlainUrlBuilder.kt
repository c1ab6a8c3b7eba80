package commerce.url

import app.models.APIConfig

/**
 * Builder using the "seasons/style" path; never reports navbar style.
 */
class PlainUrlBuilder(private val apiConfig: APIConfig) : UrlBuilder {
    override fun buildUrl(url: String) = apiConfig.baseUrls.baseUrl + url
    
    /**
     * Base URL must end with a slash; color RED and item 123 give base + "seasons/style/RED/123".
     */
    override fun buildStyleUrl(itemNumber: String, colorCode: String?) = 
        apiConfig.baseUrls.baseUrl + "seasons/style/$colorCode/$itemNumber"

    override fun isNavbarStyle() = false
}
