/*
 * Read-only contract for search settings; SearchConfig implements it with values fetched in the
 * background.
 */
package features.search

interface SearchSettings {
    fun getMissionsLinksCellWidth(): Int
    fun isPersonalisedRecommendationsEnabled(): Boolean
    fun getNextUkSaleUrlIdentifiers(): List<String>
    fun isSearchMissionLinksToPositionEnabled(): Boolean
    fun isBarcodeScannerEnabled(): Boolean
    fun isNotVipOrSeasons(): Boolean
    fun isSharedConfigFlag(): Boolean
}
