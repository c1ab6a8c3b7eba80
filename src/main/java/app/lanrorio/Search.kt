/*
 * Nests a config, a filter list and results, each decoded by its own serializer; an empty
 * SearchFilter array gives an empty list.
 */
package app.lanrorio

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("totalplatform.features.plp.models.cat.Search")
data class Search(
    @SerialName("SearchConfig")
    val searchConfig: SearchConfig,
    @SerialName("SearchFilter")
    val searchFilter: List<SearchFilter>,
    @SerialName("SearchResults")
    val searchResults: SearchResults
)
