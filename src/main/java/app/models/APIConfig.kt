/*
 * Holds the per-region settings for API calls: realm, channel, language and country codes, the
 * taxonomy switch and base URLs.
 */
package app.models

import app.network3.BaseUrls

data class APIConfig(
    val realm: String,
    val channelCode: String,
    val languageTag: String,
    val countryCodeAlpha2: String,
    val languageCodeAlpha2: String,
    val isNewTaxonomy: Boolean,
    val baseUrls: BaseUrls
) {

    companion object {
        /**
         * All strings are empty, the taxonomy flag is false and the URLs come from
         * BaseUrls.DEFAULT.
         */
        val DEFAULT: APIConfig = APIConfig(
            realm = "",
            channelCode = "",
            languageTag = "",
            countryCodeAlpha2 = "",
            languageCodeAlpha2 = "",
            isNewTaxonomy = false,
            baseUrls = BaseUrls.DEFAULT
        )
    }
}
