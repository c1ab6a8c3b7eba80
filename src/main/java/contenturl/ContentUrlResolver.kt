package contenturl

import app.config.CmsContentConfig
import app.models.APIConfig

/**
 * Where a CMS page is read from: as a web page through the configured content URL when the CMS
 * web content is switched on (or the page is one of the proof-of-concept pages), else as a
 * service fragment.
 */
object ContentUrlResolver {
    fun isWebViewPath(path: String, config: CmsContentConfig): Boolean =
        config.isEnabled || (config.isPoCEnabled && path in config.pageIDsForPoC)

    /** The content URL [template] filled in for the realm, territory and language in force. */
    fun buildPageUrl(apiConfig: APIConfig, template: String, path: String, type: String): String =
        template
            .replace("{realm}", apiConfig.realm)
            .replace("{territory}", apiConfig.countryCodeAlpha2.lowercase())
            .replace("{language}", apiConfig.languageCodeAlpha2.lowercase())
            .replace("{type}", type)
            .replace("{contentid}", path)
}
