package app.config

/**
 * This file contains the various configuration the app requires to fetch content from our CMS.
 */

/** The configuration required to fetch CMS content. */
data class CmsContentConfig(
    /** True if we should fetch CMS content in the app. */
    val isEnabled: Boolean,
    /** True if the POC for fetching CMS content should be enabled. */
    val isPoCEnabled: Boolean,
    /** List of page IDs we need to fetch during the POC. */
    val pageIDsForPoC: List<String>,

    val headlessContentURL: String,

    val traditionalContentURL: String,

    val edgeAggregatorURL: String,
) {
    companion object {
        /**
         * By default, CMS fetching and the PoC are off and no pages are listed. The URLs keep
         * their brace placeholders unexpanded. The headless and traditional templates are
         * identical.
         */
        val DEFAULT: CmsContentConfig = CmsContentConfig(
            isEnabled = false,
            isPoCEnabled = false,
            pageIDsForPoC = emptyList(),
            headlessContentURL = "https://static.content.example/cms2/api/v1/{realm}/{territory}/{language}/{type}/{contentid}",
            traditionalContentURL = "https://static.content.example/cms2/api/v1/{realm}/{territory}/{language}/{type}/{contentid}",
            edgeAggregatorURL = "https://static.content.example/api/edge-aggregator/cms/v1/index.json",
        )
    }
}
