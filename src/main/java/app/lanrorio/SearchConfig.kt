/*
 * Holds search page settings that kotlinx.serialization reads from JSON, mapping each property to
 * a capitalised key through @SerialName.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Keys with no default (CurrentPage, SearchResultsPerPage, SearchResultsSortBy, SearchTerm,
 * TotalResults) must be present or decoding fails. The others become null when absent.
 * TotalResults stays a string.
 */
@Serializable
data class SearchConfig (
    @SerialName("ApiDomain")
    val apiDomain: String? = null,
    @SerialName("ClearedFiltersPage")
    val clearedFiltersPage: ClearedFiltersPage? = null,
    @SerialName("CurrentPage")
    val currentPage: CurrentPage,
    @SerialName("Disclaimer")
    val disclaimer: String? = null,
    @SerialName("IsBrandedResults")
    val isBrandedResults: Boolean? = null,
    @SerialName("LastUpdated")
    val lastUpdated: String? = null,
    @SerialName("Layout")
    val layout: String? = null,
    @SerialName("NextPage")
    val nextPage: NextPage? = null,
    @SerialName("SearchResultsPerPage")
    val searchResultsPerPage: List<SearchResultsPerPage>,
    @SerialName("SearchResultsSortBy")
    val searchResultsSortBy: List<SearchResultsSortBy>,
    @SerialName("SearchTerm")
    val searchTerm: String,
    @SerialName("TotalResults")
    val totalResults: String
) {
    /**
     * Empty, but gives SearchConfig.Companion as a receiver for extension functions.
     */
    companion object
}
